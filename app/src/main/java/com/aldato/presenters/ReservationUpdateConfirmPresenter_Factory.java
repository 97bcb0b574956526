/*
 * Builds ReservationUpdateConfirmPresenter instances for dagger, taking a LoginManager and a
 * Preferences from the two providers on every get call, so each call returns a separate presenter
 * that context, rooms and reservation type must then be set on.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationUpdateConfirmPresenter_Factory
    implements Factory<ReservationUpdateConfirmPresenter> {
  private final Provider<LoginManager> managerProvider;

  private final Provider<Preferences> preferencesProvider;

  public ReservationUpdateConfirmPresenter_Factory(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
    // Only checked when JVM assertions are enabled.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReservationUpdateConfirmPresenter get() {
    return new ReservationUpdateConfirmPresenter(managerProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<ReservationUpdateConfirmPresenter> create(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
    return new ReservationUpdateConfirmPresenter_Factory(managerProvider, preferencesProvider);
  }
}
