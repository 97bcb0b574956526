/*
 * Dagger factory for the Analytics binding: each get takes the Application from its provider and
 * passes it to AppModule.provideAnalytics.
 */
package com.aldato;

import android.app.Application;

import com.aldato.utils.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAnalyticsFactory(
      AppModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Analytics get() {
    // This object keeps no value, so every get calls the module again.
    Analytics provided = module.provideAnalytics(applicationProvider.get());
    // The provider method is not marked @Nullable, so a null result fails at once with
    // NullPointerException instead of reaching an injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Analytics> create(
      AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, applicationProvider);
  }
}
