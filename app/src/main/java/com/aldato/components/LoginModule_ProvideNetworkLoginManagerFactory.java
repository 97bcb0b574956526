/*
 * Generated Dagger factory for the network LoginManager. On each get() it pulls a RoomServiceAPI
 * and an HttpExceptionHandler from its providers and passes them to
 * LoginModule.provideNetworkLoginManager, which builds a NetworkLoginManager.
 */
package com.aldato.components;

import com.aldato.network.HttpExceptionHandler;
import com.aldato.network.api.RoomServiceAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideNetworkLoginManagerFactory
    implements Factory<LoginManager> {
  private final LoginModule module;

  private final Provider<RoomServiceAPI> apiProvider;

  private final Provider<HttpExceptionHandler> exceptionHandlerProvider;

  public LoginModule_ProvideNetworkLoginManagerFactory(
      LoginModule module,
      Provider<RoomServiceAPI> apiProvider,
      Provider<HttpExceptionHandler> exceptionHandlerProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert exceptionHandlerProvider != null;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public LoginManager get() {
    // Each call constructs a new NetworkLoginManager. Sharing one manager across the presenter
    // factories depends on the component wrapping this factory.
    LoginManager provided =
        module.provideNetworkLoginManager(apiProvider.get(), exceptionHandlerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creator that mirrors the constructor, so callers can hold the result as a
   * Factory<LoginManager>.
   */
  public static Factory<LoginManager> create(
      LoginModule module,
      Provider<RoomServiceAPI> apiProvider,
      Provider<HttpExceptionHandler> exceptionHandlerProvider) {
    return new LoginModule_ProvideNetworkLoginManagerFactory(
        module, apiProvider, exceptionHandlerProvider);
  }
}
