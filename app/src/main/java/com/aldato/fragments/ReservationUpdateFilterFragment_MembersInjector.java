/*
 * Fills the fragment's injected fields: injectMembers first runs the BaseFragment injector, then
 * asks each provider for a value and assigns it to presenter and analytics. create is a static
 * factory that simply wraps the constructor.
 */
package com.aldato.fragments;

import com.aldato.presenters.ReservationUpdateFilterPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationUpdateFilterFragment_MembersInjector
    implements MembersInjector<ReservationUpdateFilterFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ReservationUpdateFilterPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public ReservationUpdateFilterFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReservationUpdateFilterPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReservationUpdateFilterFragment instance) {
    // A null target fails before any provider or the supertype injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<ReservationUpdateFilterFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReservationUpdateFilterPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new ReservationUpdateFilterFragment_MembersInjector(
        supertypeInjector, presenterProvider, analyticsProvider);
  }
}
