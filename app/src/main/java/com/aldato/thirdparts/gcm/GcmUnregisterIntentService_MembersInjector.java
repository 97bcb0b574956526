/*
 * Dagger members injector for GcmUnregisterIntentService. It runs the IntentService supertype
 * injector and then assigns the preferences field from its provider on each injectMembers call.
 * The static create method only wraps the constructor.
 */
package com.aldato.thirdparts.gcm;

import android.app.IntentService;

import com.aldato.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmUnregisterIntentService_MembersInjector implements MembersInjector<GcmUnregisterIntentService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<Preferences> preferencesProvider;

  public GcmUnregisterIntentService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<Preferences> preferencesProvider) {
    // These null checks rely on assert, so they apply only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(GcmUnregisterIntentService instance) {
    // A null instance fails fast with NullPointerException, before any injector or provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<GcmUnregisterIntentService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<Preferences> preferencesProvider) {
    return new GcmUnregisterIntentService_MembersInjector(supertypeInjector, preferencesProvider);
  }
}
