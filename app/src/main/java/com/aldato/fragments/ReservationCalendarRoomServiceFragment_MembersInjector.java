/*
 * Fills the @Inject fields of ReservationCalendarRoomServiceFragment. injectMembers first runs the
 * BaseFragment injector, then takes one value from each provider for presenter and analytics. A
 * null fragment is rejected with a NullPointerException before anything is touched.
 */
package com.aldato.fragments;

import com.aldato.presenters.ReservationCalendarRoomServicePresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationCalendarRoomServiceFragment_MembersInjector
  implements MembersInjector<ReservationCalendarRoomServiceFragment>
{
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ReservationCalendarRoomServicePresenter> presenterProvider;
  private final MembersInjector<BaseFragment> supertypeInjector;
  
  public ReservationCalendarRoomServiceFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<ReservationCalendarRoomServicePresenter> presenterProvider, Provider<Analytics> analyticsProvider)
  {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored
    // silently and only fails with a NullPointerException when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }
  
  public static MembersInjector<ReservationCalendarRoomServiceFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<ReservationCalendarRoomServicePresenter> presenterProvider, Provider<Analytics> analyticsProvider)
  {
    return new ReservationCalendarRoomServiceFragment_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
  
  public void injectMembers(ReservationCalendarRoomServiceFragment instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are filled first, so the fragment's own fields are set on an already
    // injected BaseFragment.
    this.supertypeInjector.injectMembers(instance);
    // Whether each call yields a new presenter or a shared one depends on how the provider is
    // scoped.
    instance.presenter = this.presenterProvider.get();
    instance.analytics = this.analyticsProvider.get();
  }
}
