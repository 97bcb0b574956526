/*
 * Fills the presenter and analytics fields of the PIN-change screen from Dagger providers, after
 * first delegating to the injector for the base screen's own fields.
 */
package com.aldato.activities;

import com.aldato.presenters.ChangePasswordPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<ChangePasswordPresenter> presenterProvider;
    private final Provider<Analytics> analyticsProvider;

    public ChangePasswordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
            Provider<ChangePasswordPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored unchecked and fails later on use.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(ChangePasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base type is injected first, then each provider is asked for a value on every call,
        // so whether instances are shared depends on the providers' scoping.
        supertypeInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
        instance.analytics = analyticsProvider.get();
    }

    public static MembersInjector<ChangePasswordActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ChangePasswordPresenter> presenterProvider,
            Provider<Analytics> analyticsProvider) {
        return new ChangePasswordActivity_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
    }
}
