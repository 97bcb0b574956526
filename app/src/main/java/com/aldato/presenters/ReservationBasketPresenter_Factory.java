/*
 * Dagger factory that builds a new ReservationBasketPresenter on each get call, taking a
 * LoginManager and a Preferences from its two providers at that moment. The static create method
 * wraps the providers in a factory, and the constructor asserts that neither provider is null, a
 * check that runs only when Java assertions are enabled.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationBasketPresenter_Factory  implements Factory<ReservationBasketPresenter> {
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public ReservationBasketPresenter_Factory(Provider<LoginManager> managerProvider,
		  Provider<Preferences> preferencesProvider) {
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override 
  public ReservationBasketPresenter get() {  
    return new ReservationBasketPresenter(managerProvider.get(), preferencesProvider.get());  
  }

  public static Factory<ReservationBasketPresenter> create(
		  Provider<LoginManager> managerProvider,
		  Provider<Preferences> preferencesProvider) {
    return new ReservationBasketPresenter_Factory(managerProvider, preferencesProvider);
  }
}
