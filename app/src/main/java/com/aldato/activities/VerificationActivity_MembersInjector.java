/*
 * Fills VerificationActivity's injected fields. It first runs the BaseActivity injector, then
 * assigns the presenter and the analytics object taken from their providers. get is called on each
 * injection, so whether the instances are shared depends on each provider's scope.
 */
package com.aldato.activities;

import com.aldato.presenters.VerificationPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationActivity_MembersInjector implements MembersInjector<VerificationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<VerificationPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public VerificationActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VerificationPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // Java asserts run only when assertions are enabled, so without them a null argument is stored
    // here unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(VerificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are injected first, so the BaseActivity fields are set before this
    // class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<VerificationActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<VerificationPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new VerificationActivity_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
