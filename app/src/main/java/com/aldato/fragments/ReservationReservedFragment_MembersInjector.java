/*
 * Fills a ReservationReservedFragment's injected fields. The BaseFragment injector fills the
 * inherited fields first, then the presenter and analytics fields are set from their providers.
 */
package com.aldato.fragments;

import com.aldato.presenters.ReservationReservedPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationReservedFragment_MembersInjector
    implements MembersInjector<ReservationReservedFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ReservationReservedPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  /**
   * The assert checks run only when assertions are enabled; otherwise a null provider shows up
   * later as a NullPointerException in injectMembers.
   */
  public ReservationReservedFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReservationReservedPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReservationReservedFragment instance) {
    // A null fragment is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the providers again, so whether the fragment gets a shared or a new instance
    // depends on how the providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Static factory that only calls the constructor with the same three arguments.
   */
  public static MembersInjector<ReservationReservedFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReservationReservedPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new ReservationReservedFragment_MembersInjector(
        supertypeInjector, presenterProvider, analyticsProvider);
  }
}
