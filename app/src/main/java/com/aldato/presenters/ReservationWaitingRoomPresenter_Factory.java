/*
 * Dagger factory that builds a new ReservationWaitingRoomPresenter on each get() call, pulling a
 * LoginManager and a Preferences from their providers at that moment.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationWaitingRoomPresenter_Factory implements Factory<ReservationWaitingRoomPresenter> {
  private final Provider<LoginManager> managerProvider;

  private final Provider<Preferences> preferencesProvider;

  public ReservationWaitingRoomPresenter_Factory(Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later in get().
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReservationWaitingRoomPresenter get() {  
    return new ReservationWaitingRoomPresenter(managerProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that wraps both providers in a new factory, the same as calling the
   * constructor.
   */
  public static Factory<ReservationWaitingRoomPresenter> create(Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {  
    return new ReservationWaitingRoomPresenter_Factory(managerProvider, preferencesProvider);
  }
}
