/*
 * Dagger factory that builds a new SplashPresenter from each get() call, taking a LoginManager and
 * a Preferences from its providers each time.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<LoginManager> managerProvider;

  private final Provider<Preferences> preferencesProvider;

  public SplashPresenter_Factory(Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {  
    // These asserts only run when Java assertions are enabled.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SplashPresenter get() {  
    return new SplashPresenter(managerProvider.get(), preferencesProvider.get());
  }

  /**
   * Static helper that wraps the providers in a new factory, the same as calling the constructor.
   */
  public static Factory<SplashPresenter> create(Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {  
    return new SplashPresenter_Factory(managerProvider, preferencesProvider);
  }
}
