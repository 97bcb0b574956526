/*
 * Builds PubnubSubscriber objects by calling UserModule.providePubnubSubscriber with a PubNub
 * client, a Preferences and a Gson, each pulled from its provider on every get. The constructor
 * and the static create method just store the module and the three providers. No instance is
 * reused here, and a null result from the module becomes a NullPointerException.
 */
package com.aldato.components;

import com.google.gson.Gson;
import com.pubnub.api.PubNub;
import com.aldato.thirdparts.gcm.PubnubSubscriber;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_ProvidePubnubSubscriberFactory implements Factory<PubnubSubscriber> {
  private final UserModule module;

  private final Provider<PubNub> pubnubProvider;

  /**
   * The module method expects the Preferences named "secret", but this field carries no qualifier,
   * so whoever builds the factory decides which Preferences provider is used.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public UserModule_ProvidePubnubSubscriberFactory(
      UserModule module,
      Provider<PubNub> pubnubProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert pubnubProvider != null;
    this.pubnubProvider = pubnubProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PubnubSubscriber get() {  
    // Arguments are evaluated left to right, so the PubNub, Preferences and Gson providers are
    // asked in that order on every call.
    PubnubSubscriber provided = module.providePubnubSubscriber(pubnubProvider.get(), preferencesProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PubnubSubscriber> create(
      UserModule module,
      Provider<PubNub> pubnubProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Gson> gsonProvider) {  
    return new UserModule_ProvidePubnubSubscriberFactory(module, pubnubProvider, preferencesProvider, gsonProvider);
  }
}
