/*
 * Factory for the RoomServiceAPI implementation. Each get takes a Retrofit from its provider and
 * asks NetworkModule.provideRoomServiceApi to build the interface from it, throwing
 * NullPointerException if that yields null.
 */
package com.aldato.network;

import com.aldato.network.api.RoomServiceAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class NetworkModule_ProvideRoomServiceApiFactory implements Factory<RoomServiceAPI> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRoomServiceApiFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    // With assertions disabled, a null retrofitProvider only fails when get calls it.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomServiceAPI get() {
    RoomServiceAPI provided = module.provideRoomServiceApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RoomServiceAPI> create(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRoomServiceApiFactory(module, retrofitProvider);
  }
}
