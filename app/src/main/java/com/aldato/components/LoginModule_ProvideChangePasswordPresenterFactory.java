/*
 * Generated Dagger factory for ChangePasswordPresenter. It delegates each get() to
 * LoginModule.provideChangePasswordPresenter, using values drawn from its manager and preferences
 * providers.
 */
package com.aldato.components;

import com.aldato.presenters.ChangePasswordPresenter;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideChangePasswordPresenterFactory
    implements Factory<ChangePasswordPresenter> {
  private final LoginModule module;

  private final Provider<LoginManager> managerProvider;

  private final Provider<Preferences> preferencesProvider;

  public LoginModule_ProvideChangePasswordPresenterFactory(
      LoginModule module,
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // No caching happens here: each get() returns whatever provideChangePasswordPresenter builds,
    // which is a new presenter per call.
    ChangePasswordPresenter provided =
        module.provideChangePasswordPresenter(managerProvider.get(), preferencesProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator equivalent to the constructor, returning the instance typed as Factory.
   */
  public static Factory<ChangePasswordPresenter> create(
      LoginModule module,
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoginModule_ProvideChangePasswordPresenterFactory(
        module, managerProvider, preferencesProvider);
  }
}
