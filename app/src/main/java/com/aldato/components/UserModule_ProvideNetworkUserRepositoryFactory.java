/*
 * Supplies UserRepository instances by calling UserModule.provideNetworkUserRepository with a
 * RoomServiceAPI and an HttpExceptionHandler taken from their providers on each get. The
 * constructor and create only store the module and the two providers. Nothing is cached here, and
 * a null result from the module is reported as a NullPointerException.
 */
package com.aldato.components;

import com.aldato.network.HttpExceptionHandler;
import com.aldato.network.api.RoomServiceAPI;
import com.aldato.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_ProvideNetworkUserRepositoryFactory implements Factory<UserRepository> {
  private final UserModule module;

  private final Provider<RoomServiceAPI> apiProvider;

  private final Provider<HttpExceptionHandler> exceptionHandlerProvider;

  public UserModule_ProvideNetworkUserRepositoryFactory(
      UserModule module,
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
  public UserRepository get() {  
    // Each call runs the module method again, which constructs a new NetworkUserRepository sharing
    // the module's single Token; the api provider is asked before the exception handler provider.
    UserRepository provided = module.provideNetworkUserRepository(apiProvider.get(), exceptionHandlerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserRepository> create(
      UserModule module,
      Provider<RoomServiceAPI> apiProvider,
      Provider<HttpExceptionHandler> exceptionHandlerProvider) {  
    return new UserModule_ProvideNetworkUserRepositoryFactory(module, apiProvider, exceptionHandlerProvider);
  }
}
