/*
 * Dagger factory for ReservationWaitingRoomPresenter. On every get() it passes a LoginManager and
 * Preferences from their providers to the module's provide method and returns the result. A null
 * result raises a NullPointerException, since the method is not marked nullable. The instance
 * holds only the module and the two providers.
 */
package com.aldato.components;

import com.aldato.presenters.ReservationWaitingRoomPresenter;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideReservationWaitingRoomPresenterFactory implements Factory<ReservationWaitingRoomPresenter> {
  private final LoginModule module;

  private final Provider<LoginManager> managerProvider;

  private final Provider<Preferences> preferencesProvider;

  public LoginModule_ProvideReservationWaitingRoomPresenterFactory(
      LoginModule module,
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    // With assertions disabled, a null module or provider is only caught when get() is first
    // called.
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReservationWaitingRoomPresenter get() {
    // Both dependencies are fetched anew per call; any sharing depends on the providers
    // themselves.
    ReservationWaitingRoomPresenter provided =
        module.provideReservationWaitingRoomPresenter(managerProvider.get(), preferencesProvider.get());
    // Rejecting null here keeps the promise that a non-nullable binding always yields an object.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReservationWaitingRoomPresenter> create(
      LoginModule module,
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoginModule_ProvideReservationWaitingRoomPresenterFactory(
        module, managerProvider, preferencesProvider);
  }
}
