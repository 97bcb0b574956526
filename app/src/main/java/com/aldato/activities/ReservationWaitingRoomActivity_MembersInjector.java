/*
 * A Dagger MembersInjector for ReservationWaitingRoomActivity. injectMembers first fills inherited
 * BaseActivity fields through the supertype injector, then sets the package-private presenter and
 * analytics fields from their providers.
 */
package com.aldato.activities;

import com.aldato.presenters.ReservationWaitingRoomPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationWaitingRoomActivity_MembersInjector implements MembersInjector<ReservationWaitingRoomActivity>  {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReservationWaitingRoomPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public ReservationWaitingRoomActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ReservationWaitingRoomPresenter> presenterProvider, Provider<Analytics> analyticsProvider)  {
    // Active only when Java assertions are enabled; otherwise a null provider is kept and fails
    // once injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReservationWaitingRoomActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields come first, then this class's own.
    supertypeInjector.injectMembers(instance);
    // A fresh get() on each injection; whether this yields a shared presenter depends on the
    // binding's scope.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Static factory; equivalent to calling the constructor with the same three arguments.
   */
  public static MembersInjector<ReservationWaitingRoomActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ReservationWaitingRoomPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new ReservationWaitingRoomActivity_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
