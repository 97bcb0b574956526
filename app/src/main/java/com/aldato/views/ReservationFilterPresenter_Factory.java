/*
 * Dagger factory that builds a new ReservationFilterPresenter on every get(), taking the
 * LoginManager and Preferences from their providers at that moment. create wraps the two providers
 * in the same way as the constructor. The constructor's non-null checks run only when Java
 * assertions are enabled; otherwise a null provider fails later in get() with
 * NullPointerException.
 */
package com.aldato.views;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationFilterPresenter_Factory implements Factory<ReservationFilterPresenter> {
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public ReservationFilterPresenter_Factory(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {  
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReservationFilterPresenter get() {  
    return new ReservationFilterPresenter(managerProvider.get(), preferencesProvider.get());
  }

  public static Factory<ReservationFilterPresenter> create(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {  
    return new ReservationFilterPresenter_Factory(managerProvider, preferencesProvider);
  }
}
