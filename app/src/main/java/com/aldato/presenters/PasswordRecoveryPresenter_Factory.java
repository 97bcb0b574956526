/*
 * Supplies PasswordRecoveryPresenter for dependency injection: each get call builds a new
 * presenter from the current LoginManager and Preferences provider values, with nothing cached.
 * create is the static entry point that wraps both providers; the constructor asserts they are
 * non-null only when Java assertions are enabled.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryPresenter_Factory implements Factory<PasswordRecoveryPresenter> {
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public PasswordRecoveryPresenter_Factory(Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {  
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PasswordRecoveryPresenter get() {  
    return new PasswordRecoveryPresenter(managerProvider.get(), preferencesProvider.get());
  }

  public static Factory<PasswordRecoveryPresenter> create(
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {  
    return new PasswordRecoveryPresenter_Factory(managerProvider, preferencesProvider);
  }
}
