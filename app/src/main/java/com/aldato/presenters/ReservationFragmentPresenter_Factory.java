/*
 * Dagger factory that builds the fragment presenter. Each get call constructs a new presenter from
 * the LoginManager and Preferences providers, then runs the members injector to fill the injected
 * gson field. Because of that order, gson is still null while the constructor runs.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationFragmentPresenter_Factory implements Factory<ReservationFragmentPresenter> {
  private final MembersInjector<ReservationFragmentPresenter> membersInjector;
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public ReservationFragmentPresenter_Factory(
      MembersInjector<ReservationFragmentPresenter> membersInjector,
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null providers are
    // accepted here and fail later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReservationFragmentPresenter get() {
    ReservationFragmentPresenter instance =
        new ReservationFragmentPresenter(managerProvider.get(), preferencesProvider.get());
    // Field injection has to follow construction because the instance must exist before its fields
    // can be set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wires the injector and both providers into a new factory.
   */
  public static Factory<ReservationFragmentPresenter> create(
      MembersInjector<ReservationFragmentPresenter> membersInjector,
      Provider<LoginManager> managerProvider,
      Provider<Preferences> preferencesProvider) {
    return new ReservationFragmentPresenter_Factory(
        membersInjector, managerProvider, preferencesProvider);
  }
}
