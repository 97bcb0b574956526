/*
 * Dagger factory that returns a new SettingsPresenter from each get() call, built from the current
 * LoginManager and Preferences providers.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<LoginManager> managerProvider;

  private final Provider<Preferences> preferencesProvider;

  public SettingsPresenter_Factory(Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {  
    // These asserts take effect only when Java assertions are enabled.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsPresenter get() {  
    return new SettingsPresenter(managerProvider.get(), preferencesProvider.get());
  }

  /**
   * Static helper that builds a factory from the two providers, the same as calling the
   * constructor.
   */
  public static Factory<SettingsPresenter> create(Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {  
    return new SettingsPresenter_Factory(managerProvider, preferencesProvider);
  }
}
