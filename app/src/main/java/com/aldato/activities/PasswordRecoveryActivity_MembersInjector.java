/*
 * Fills the activity's injected fields: base-class members first through the supertype injector,
 * then the presenter and analytics, each taken from its provider on every call. The constructor's
 * null checks run only when assertions are enabled, and a null instance is rejected with a
 * NullPointerException.
 */
package com.aldato.activities;

import com.aldato.presenters.PasswordRecoveryPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecoveryActivity_MembersInjector
    implements MembersInjector<PasswordRecoveryActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PasswordRecoveryPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public PasswordRecoveryActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PasswordRecoveryPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(PasswordRecoveryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so base-class fields are ready before the presenter and analytics are set.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Static factory that only forwards the three arguments to the constructor.
   */
  public static MembersInjector<PasswordRecoveryActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PasswordRecoveryPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PasswordRecoveryActivity_MembersInjector(
        supertypeInjector, presenterProvider, analyticsProvider);
  }
}
