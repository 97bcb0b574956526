/*
 * Fills LoginActivity's presenter and analytics fields from providers after the BaseActivity
 * injector has set the inherited members. The constructor and create() take the same three
 * dependencies; the asserts check them for null only when assertions are enabled.
 */
package com.aldato.activities;

import com.aldato.presenters.LoginPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, so base-class state exists before the subclass fields
    // are set.
    supertypeInjector.injectMembers(instance);
    // A new get() call per injection; whether instances are shared depends on each provider's
    // scoping.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
