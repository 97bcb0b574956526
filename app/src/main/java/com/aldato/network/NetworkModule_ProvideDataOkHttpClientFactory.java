/*
 * Dagger factory that produces the OkHttpClient by calling NetworkModule.provideDataOkHttpClient
 * with the Application taken from its provider. Each get call invokes the module method again and
 * rejects a null result with a NullPointerException. The static create method builds the factory
 * from the module and the provider.
 */
package com.aldato.network;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideDataOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideDataOkHttpClientFactory(
      NetworkModule module,
      Provider<Application> applicationProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument surfaces
    // later, inside get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideDataOkHttpClient(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideDataOkHttpClientFactory(module, applicationProvider);
  }
}
