/*
 * Fills the fragment's injected fields from providers. injectMembers first runs the BaseFragment
 * injector, then sets presenter and analytics from the provider each one was given. The
 * constructor's asserts reject null providers only when Java assertions are enabled.
 */
package com.aldato.fragments;

import com.aldato.presenters.ReservationWaitingRoomPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationWaitingRoomFragment_MembersInjector
    implements MembersInjector<ReservationWaitingRoomFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ReservationWaitingRoomPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public ReservationWaitingRoomFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReservationWaitingRoomPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReservationWaitingRoomFragment instance) {
    if (instance == null) {
      // A null target fails at once with a message, before any provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled before this class's own.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() anew; whether that yields a shared presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Same as calling the constructor with these three arguments.
   */
  public static MembersInjector<ReservationWaitingRoomFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReservationWaitingRoomPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new ReservationWaitingRoomFragment_MembersInjector(
        supertypeInjector, presenterProvider, analyticsProvider);
  }
}
