/*
 * A Dagger factory that creates a fresh WaitingRoomBasketPresenter on each get, using the
 * LoginManager and Preferences its providers return at that call. create is the static way to
 * build the factory. The asserts in the constructor check the providers only when Java assertions
 * are switched on.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitingRoomBasketPresenter_Factory
    implements Factory<WaitingRoomBasketPresenter> {
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public WaitingRoomBasketPresenter_Factory(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WaitingRoomBasketPresenter get() {
    return new WaitingRoomBasketPresenter(managerProvider.get(), preferencesProvider.get());
  }

  public static Factory<WaitingRoomBasketPresenter> create(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
    return new WaitingRoomBasketPresenter_Factory(managerProvider, preferencesProvider);
  }
}
