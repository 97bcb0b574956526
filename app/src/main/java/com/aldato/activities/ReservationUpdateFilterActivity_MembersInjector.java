/*
 * Dagger members injector for ReservationUpdateFilterActivity. It fills only the analytics field,
 * after the base-class injector has filled the inherited members. It holds no state beyond the two
 * collaborators passed in, so one instance can inject any number of activities.
 */
package com.aldato.activities;

import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationUpdateFilterActivity_MembersInjector implements MembersInjector<ReservationUpdateFilterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<Analytics> analyticsProvider;

  public ReservationUpdateFilterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Analytics> analyticsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReservationUpdateFilterActivity instance) {
    // A null target is rejected with a message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so BaseActivity's fields are ready before analytics is set.
    supertypeInjector.injectMembers(instance);
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<ReservationUpdateFilterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<Analytics> analyticsProvider) {
    return new ReservationUpdateFilterActivity_MembersInjector(supertypeInjector, analyticsProvider);
  }
}
