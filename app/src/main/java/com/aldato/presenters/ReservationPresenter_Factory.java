/*
 * Dagger factory that builds a new ReservationPresenter on each get call from the LoginManager and
 * Preferences providers. It has no members injector because ReservationPresenter declares no
 * injected fields.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationPresenter_Factory implements Factory<ReservationPresenter> {
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public ReservationPresenter_Factory(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first get
    // call.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReservationPresenter get() {
    return new ReservationPresenter(managerProvider.get(), preferencesProvider.get());
  }

  public static Factory<ReservationPresenter> create(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
    return new ReservationPresenter_Factory(managerProvider, preferencesProvider);
  }
}
