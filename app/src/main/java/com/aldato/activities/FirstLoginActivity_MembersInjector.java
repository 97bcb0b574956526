/*
 * Fills FirstLoginActivity's injected fields. BaseActivity's members come first through
 * supertypeInjector, then presenter and analytics each from its Provider. create is a static
 * factory around the constructor. The constructor's asserts check the arguments only when Java
 * assertions are enabled.
 */
package com.aldato.activities;

import com.aldato.presenters.FirstLoginPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoginActivity_MembersInjector implements MembersInjector<FirstLoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FirstLoginPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public FirstLoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FirstLoginPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FirstLoginActivity instance) {
    // A null instance is rejected explicitly rather than failing later inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, and the provider's scope decides whether the same object
    // comes back each time.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<FirstLoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FirstLoginPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new FirstLoginActivity_MembersInjector(
        supertypeInjector, presenterProvider, analyticsProvider);
  }
}
