/*
 * Builds ReservationReservedPresenter instances for dagger by taking a LoginManager and a
 * Preferences from the two providers on every get call, so each call yields a new presenter wired
 * with whatever those providers return.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationReservedPresenter_Factory
    implements Factory<ReservationReservedPresenter> {
  private final Provider<LoginManager> managerProvider;

  private final Provider<Preferences> preferencesProvider;

  public ReservationReservedPresenter_Factory(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
    // These asserts are only checked when JVM assertions are enabled.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReservationReservedPresenter get() {
    return new ReservationReservedPresenter(managerProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<ReservationReservedPresenter> create(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
    return new ReservationReservedPresenter_Factory(managerProvider, preferencesProvider);
  }
}
