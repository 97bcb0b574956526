/*
 * Supplies NewMessagePresenter for dependency injection: each get call builds a fresh presenter
 * from the current values of the LoginManager and Preferences providers, so no instance is cached
 * here. create is the static entry point that wraps the two providers.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMessagePresenter_Factory implements Factory<NewMessagePresenter> {
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<Preferences> preferencesProvider;

  public NewMessagePresenter_Factory(Provider<LoginManager> loginManagerProvider,
      Provider<Preferences> preferencesProvider) {  
    // Java asserts run only when assertions are enabled, so a null provider can otherwise pass
    // here and fail later in get.
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NewMessagePresenter get() {  
    return new NewMessagePresenter(loginManagerProvider.get(), preferencesProvider.get());
  }

  public static Factory<NewMessagePresenter> create(Provider<LoginManager> loginManagerProvider,
      Provider<Preferences> preferencesProvider) {  
    return new NewMessagePresenter_Factory(loginManagerProvider, preferencesProvider);
  }
}
