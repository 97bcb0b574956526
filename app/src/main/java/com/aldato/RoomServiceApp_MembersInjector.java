/*
 * Fills the @Inject fields of RoomServiceApp: first whatever the Application supertype injector
 * sets, then the secret Preferences field from its provider.
 */
package com.aldato;

import android.app.Application;

import com.aldato.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomServiceApp_MembersInjector implements MembersInjector<RoomServiceApp> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<Preferences> preferencesProvider;

  public RoomServiceApp_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<Preferences> preferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(RoomServiceApp instance) {
    // Injecting into null is rejected up front with a NullPointerException, rather than failing at
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own field, so the base is complete first.
    supertypeInjector.injectMembers(instance);
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<RoomServiceApp> create(
      MembersInjector<Application> supertypeInjector,
      Provider<Preferences> preferencesProvider) {
    return new RoomServiceApp_MembersInjector(supertypeInjector, preferencesProvider);
  }
}
