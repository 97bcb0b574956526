/*
 * Dagger members injector for ReservationCalendarFragment. After the BaseFragment injector has
 * run, it fills the presenter and analytics fields from their providers. The object keeps only the
 * three collaborators, so it can be reused for any number of fragments. The fragment's
 * setupComponent is the path that reaches this injector through the login component.
 */
package com.aldato.fragments;

import com.aldato.presenters.ReservationCalendarPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationCalendarFragment_MembersInjector implements MembersInjector<ReservationCalendarFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ReservationCalendarPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public ReservationCalendarFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReservationCalendarPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks are skipped unless assertions are enabled, in which case a null collaborator
    // surfaces only during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReservationCalendarFragment instance) {
    // A null fragment is rejected with a message before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so the inherited fields are ready before the presenter
    // and analytics are assigned.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<ReservationCalendarFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReservationCalendarPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new ReservationCalendarFragment_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
