/*
 * Dagger factory for the @Named("secret") Preferences binding: each get fetches the Application
 * from its provider and hands it to AppModule.provideSecretPreferences.
 */
package com.aldato;

import android.app.Application;

import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideSecretPreferencesFactory implements Factory<Preferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSecretPreferencesFactory(
      AppModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Preferences get() {
    // No value is kept here, so each get builds through the module again.
    Preferences provided = module.provideSecretPreferences(applicationProvider.get());
    // A null from a non-@Nullable provider method is turned into an immediate NullPointerException
    // rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Preferences> create(
      AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideSecretPreferencesFactory(module, applicationProvider);
  }
}
