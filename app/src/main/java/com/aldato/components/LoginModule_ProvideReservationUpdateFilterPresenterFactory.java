/*
 * Dagger factory that builds a ReservationUpdateFilterPresenter by calling LoginModule's provide
 * method. The LoginManager and Preferences it passes are taken from their providers on each get().
 * A null result is turned into a NullPointerException, because the provide method is not marked
 * nullable. create only wraps the constructor.
 */
package com.aldato.components;

import com.aldato.presenters.ReservationUpdateFilterPresenter;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideReservationUpdateFilterPresenterFactory implements Factory<ReservationUpdateFilterPresenter> {
  private final LoginModule module;

  private final Provider<LoginManager> managerProvider;

  private final Provider<Preferences> preferencesProvider;

  public LoginModule_ProvideReservationUpdateFilterPresenterFactory(
      LoginModule module,
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument fails later,
    // inside get().
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReservationUpdateFilterPresenter get() {
    // Each get() asks both providers again, so this factory keeps no presenter between calls.
    ReservationUpdateFilterPresenter provided =
        module.provideReservationUpdateFilterPresenter(managerProvider.get(), preferencesProvider.get());
    // A null from the module is rejected here, so callers of get() never see null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReservationUpdateFilterPresenter> create(
      LoginModule module,
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    return new LoginModule_ProvideReservationUpdateFilterPresenterFactory(
        module, managerProvider, preferencesProvider);
  }
}
