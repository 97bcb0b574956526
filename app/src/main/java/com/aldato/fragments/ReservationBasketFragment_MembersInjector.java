/*
 * Injects the fields of a ReservationBasketFragment. injectMembers first runs the BaseFragment
 * injector on the instance, then fills presenter and analytics from their providers. create builds
 * the injector from the three dependencies. The constructor asserts each one is non-null, but
 * those checks run only when Java assertions are enabled.
 */
package com.aldato.fragments;

import com.aldato.presenters.ReservationBasketPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationBasketFragment_MembersInjector
        implements MembersInjector<ReservationBasketFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<ReservationBasketPresenter> presenterProvider;
    private final Provider<Analytics> analyticsProvider;

    public ReservationBasketFragment_MembersInjector(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<ReservationBasketPresenter> presenterProvider,
            Provider<Analytics> analyticsProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(ReservationBasketFragment instance) {
        // A null instance fails with NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields are filled first, so BaseFragment's members are set before this class's
        // own.
        supertypeInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
        instance.analytics = analyticsProvider.get();
    }

    public static MembersInjector<ReservationBasketFragment> create(
            MembersInjector<BaseFragment> supertypeInjector,
            Provider<ReservationBasketPresenter> presenterProvider,
            Provider<Analytics> analyticsProvider) {
        return new ReservationBasketFragment_MembersInjector(
                supertypeInjector, presenterProvider, analyticsProvider);
    }
}
