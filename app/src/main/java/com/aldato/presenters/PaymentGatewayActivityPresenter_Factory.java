/*
 * Supplies PaymentGatewayActivityPresenter for dependency injection: each get call builds a new
 * presenter from the current LoginManager and Preferences provider values, so no instance is
 * cached. create is the static entry point wrapping both providers; the constructor asserts they
 * are non-null only when Java assertions are enabled.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentGatewayActivityPresenter_Factory implements Factory<PaymentGatewayActivityPresenter> {
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public PaymentGatewayActivityPresenter_Factory(Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {  
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PaymentGatewayActivityPresenter get() {  
    return new PaymentGatewayActivityPresenter(managerProvider.get(), preferencesProvider.get());
  }

  public static Factory<PaymentGatewayActivityPresenter> create(
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {  
    return new PaymentGatewayActivityPresenter_Factory(managerProvider, preferencesProvider);
  }
}
