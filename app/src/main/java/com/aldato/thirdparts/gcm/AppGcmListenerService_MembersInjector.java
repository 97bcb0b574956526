/*
 * Dagger members injector for AppGcmListenerService. injectMembers first runs the supertype
 * injector, then assigns the package-visible preferences and user fields, calling get() on each
 * provider every time it runs. The static create method simply wraps the constructor.
 */
package com.aldato.thirdparts.gcm;

import com.google.android.gms.gcm.GcmListenerService;
import com.aldato.models.User;
import com.aldato.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppGcmListenerService_MembersInjector implements MembersInjector<AppGcmListenerService> {
  private final MembersInjector<GcmListenerService> supertypeInjector;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<User> userProvider;

  public AppGcmListenerService_MembersInjector(
      MembersInjector<GcmListenerService> supertypeInjector,
      Provider<Preferences> preferencesProvider,
      Provider<User> userProvider) {
    // These asserts reject null providers only when assertions are enabled; otherwise a null is
    // stored and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(AppGcmListenerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so the subclass fields are set last.
    supertypeInjector.injectMembers(instance);
    instance.preferences = preferencesProvider.get();
    instance.user = userProvider.get();
  }

  public static MembersInjector<AppGcmListenerService> create(
      MembersInjector<GcmListenerService> supertypeInjector,
      Provider<Preferences> preferencesProvider,
      Provider<User> userProvider) {
    return new AppGcmListenerService_MembersInjector(supertypeInjector, preferencesProvider, userProvider);
  }
}
