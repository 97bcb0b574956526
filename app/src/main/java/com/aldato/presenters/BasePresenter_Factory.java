/*
 * Dagger-style factory that builds a new BasePresenter on each get(), pulling the login manager
 * and preferences from their providers at that moment.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePresenter_Factory implements Factory<BasePresenter> {
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public BasePresenter_Factory(
      Provider<LoginManager> managerProvider, 
      Provider<Preferences> preferencesProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider fails
    // later, inside get().
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BasePresenter get() {
    return new BasePresenter(managerProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as Factory<BasePresenter>.
   */
  public static Factory<BasePresenter> create(
      Provider<LoginManager> managerProvider, 
      Provider<Preferences> preferencesProvider) {
    return new BasePresenter_Factory(managerProvider, preferencesProvider);
  }
}
