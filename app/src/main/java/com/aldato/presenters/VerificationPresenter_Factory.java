/*
 * A Dagger factory that builds a new VerificationPresenter on every get, pulling a LoginManager
 * and a Preferences from their providers at that moment. No instance is cached. create is the
 * static way to build the factory. The constructor's asserts on the providers only run when Java
 * assertions are enabled.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public VerificationPresenter_Factory(
      Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VerificationPresenter get() {
    return new VerificationPresenter(managerProvider.get(), preferencesProvider.get());
  }

  public static Factory<VerificationPresenter> create(Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    return new VerificationPresenter_Factory(managerProvider, preferencesProvider);
  }
}
