/*
 * Builds a LoginPresenter for dependency injection. The constructor keeps two providers, and each
 * get call takes a LoginManager and a Preferences from them and passes both to a new presenter;
 * create only wraps the constructor.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<Preferences> preferencesProvider;

    /**
     * Null providers are caught here only when Java assertions are enabled; otherwise they fail
     * later, inside get.
     */
    public LoginPresenter_Factory(Provider<LoginManager> loginManagerProvider, Provider<Preferences> preferencesProvider) {
        assert (loginManagerProvider != null);
        this.loginManagerProvider = loginManagerProvider;
        assert (preferencesProvider != null);
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LoginPresenter get() {
        return new LoginPresenter(loginManagerProvider.get(), preferencesProvider.get());
    }

    public static Factory<LoginPresenter> create(Provider<LoginManager> loginManagerProvider, Provider<Preferences> preferencesProvider) {
        return new LoginPresenter_Factory(loginManagerProvider, preferencesProvider);
    }
}
