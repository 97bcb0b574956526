/*
 * Builds a FirstLoginPresenter for dependency injection, taking a LoginManager and a Preferences
 * from the two stored providers each time get is called; create is a static shortcut to the
 * constructor.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstLoginPresenter_Factory implements Factory<FirstLoginPresenter> {
    private final Provider<LoginManager> managerProvider;
    private final Provider<Preferences> preferencesProvider;

    /**
     * The null checks are asserts, so they run only when the JVM has assertions enabled; otherwise
     * a null provider fails later, inside get.
     */
    public FirstLoginPresenter_Factory(Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
        assert (managerProvider != null);
        this.managerProvider = managerProvider;
        assert (preferencesProvider != null);
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public FirstLoginPresenter get() {
        return new FirstLoginPresenter(managerProvider.get(), preferencesProvider.get());
    }

    public static Factory<FirstLoginPresenter> create(Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider) {
        return new FirstLoginPresenter_Factory(managerProvider, preferencesProvider);
    }
}
