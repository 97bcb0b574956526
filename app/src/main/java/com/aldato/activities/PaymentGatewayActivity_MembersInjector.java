/*
 * Injects PaymentGatewayActivity: after the BaseActivity supertype injector runs, it sets the
 * presenter and then the secret Preferences field, each from its own provider.
 */
package com.aldato.activities;

import com.aldato.presenters.PaymentGatewayActivityPresenter;
import com.aldato.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentGatewayActivity_MembersInjector implements MembersInjector<PaymentGatewayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<PaymentGatewayActivityPresenter> presenterProvider;
  private final Provider<Preferences> preferencesProvider;

  public PaymentGatewayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PaymentGatewayActivityPresenter> presenterProvider,
      Provider<Preferences> preferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(PaymentGatewayActivity instance) {
    // Injecting into null is refused up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled first, so the subclass fields are set on top of a fully injected
    // BaseActivity.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Static entry that builds this injector. The null checks in the constructor are Java
   * assertions, so they run only when assertions are enabled.
   */
  public static MembersInjector<PaymentGatewayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<PaymentGatewayActivityPresenter> presenterProvider,
      Provider<Preferences> preferencesProvider) {
    return new PaymentGatewayActivity_MembersInjector(supertypeInjector, presenterProvider, preferencesProvider);
  }
}
