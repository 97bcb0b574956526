/*
 * Fills the @Inject fields of ReservationFragment. It runs the BaseFragment injector, then sets
 * presenter and analytics from their providers. A null target is refused up front.
 */
package com.aldato.fragments;

import com.aldato.presenters.ReservationFragmentPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationFragment_MembersInjector
  implements MembersInjector<ReservationFragment>
{
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ReservationFragmentPresenter> presenterProvider;
  private final MembersInjector<BaseFragment> supertypeInjector;
  
  public ReservationFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<ReservationFragmentPresenter> presenterProvider, Provider<Analytics> analyticsProvider)
  {
    // These checks run only with assertions enabled, so a null provider can be stored and fail
    // later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }
  
  public static MembersInjector<ReservationFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<ReservationFragmentPresenter> presenterProvider, Provider<Analytics> analyticsProvider)
  {
    return new ReservationFragment_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
  
  public void injectMembers(ReservationFragment instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class injection comes first, matching the order used for the calendar fragment's
    // injector.
    this.supertypeInjector.injectMembers(instance);
    // Each provider is asked once per injection; what it returns is decided by the provider's
    // scope.
    instance.presenter = this.presenterProvider.get();
    instance.analytics = this.analyticsProvider.get();
  }
}
