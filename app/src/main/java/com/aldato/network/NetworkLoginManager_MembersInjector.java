/*
 * Fills the three @Inject fields of an existing NetworkLoginManager from Dagger providers. The
 * constructor takes no part in this. Each injectMembers call asks every provider for a value and
 * writes it straight into the package-visible fields.
 */
package com.aldato.network;

import com.aldato.models.User;
import com.aldato.thirdparts.gcm.PubnubSubscriber;
import com.aldato.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkLoginManager_MembersInjector implements MembersInjector<NetworkLoginManager> {
  private final Provider<PubnubSubscriber> pubnubSubscriberProvider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<User> userProvider;

  /**
   * These null checks are Java asserts, so they run only when assertions are enabled; otherwise a
   * null provider fails later, at injectMembers.
   */
  public NetworkLoginManager_MembersInjector(Provider<PubnubSubscriber> pubnubSubscriberProvider, Provider<Preferences> preferencesProvider, Provider<User> userProvider) {  
    assert pubnubSubscriberProvider != null;
    this.pubnubSubscriberProvider = pubnubSubscriberProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(NetworkLoginManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  
    // The fields are assigned directly, which works because this class shares the manager's
    // package. The order is not significant, since the fields do not depend on one another.
    instance.pubnubSubscriber = pubnubSubscriberProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.user = userProvider.get();
  }

  /**
   * Static factory equivalent to the constructor, for generated component code to call.
   */
  public static MembersInjector<NetworkLoginManager> create(Provider<PubnubSubscriber> pubnubSubscriberProvider, Provider<Preferences> preferencesProvider, Provider<User> userProvider) {  
      return new NetworkLoginManager_MembersInjector(pubnubSubscriberProvider, preferencesProvider, userProvider);
  }
}
