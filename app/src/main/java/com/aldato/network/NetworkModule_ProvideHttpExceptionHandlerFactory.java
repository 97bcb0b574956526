/*
 * Factory for the HttpExceptionHandler. get asks its two providers for the Application and the
 * Gson, passes both to NetworkModule.provideHttpExceptionHandler, and throws NullPointerException
 * on a null result. create builds the factory from the module and both providers.
 */
package com.aldato.network;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideHttpExceptionHandlerFactory implements Factory<HttpExceptionHandler> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideHttpExceptionHandlerFactory(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HttpExceptionHandler get() {
    // Java evaluates arguments left to right, so the Application provider is asked before the Gson
    // provider, and each get repeats both lookups.
    HttpExceptionHandler provided =
        module.provideHttpExceptionHandler(applicationProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpExceptionHandler> create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideHttpExceptionHandlerFactory(
        module, applicationProvider, gsonProvider);
  }
}
