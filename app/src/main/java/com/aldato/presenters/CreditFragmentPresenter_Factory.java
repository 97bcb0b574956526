/*
 * Dagger-style factory that builds a new CreditFragmentPresenter on each get(), pulling both
 * dependencies from their providers at call time.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditFragmentPresenter_Factory implements Factory<CreditFragmentPresenter> {
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public CreditFragmentPresenter_Factory(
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
  public CreditFragmentPresenter get() {
    return new CreditFragmentPresenter(managerProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as Factory<CreditFragmentPresenter>.
   */
  public static Factory<CreditFragmentPresenter> create(
      Provider<LoginManager> managerProvider, 
      Provider<Preferences> preferencesProvider) {
    return new CreditFragmentPresenter_Factory(managerProvider, preferencesProvider);
  }
}
