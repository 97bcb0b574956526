/*
 * Factory for the PubNub client. Each get calls NetworkModule.providesPubnub, which builds a new
 * client from a new configuration, and throws NullPointerException if that returns null.
 */
package com.aldato.network;

import com.pubnub.api.PubNub;

import dagger.internal.Factory;

public final class NetworkModule_ProvidesPubnubFactory implements Factory<PubNub> {
  private final NetworkModule module;

  public NetworkModule_ProvidesPubnubFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PubNub get() {
    PubNub provided = module.providesPubnub();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PubNub> create(NetworkModule module) {
    return new NetworkModule_ProvidesPubnubFactory(module);
  }
}
