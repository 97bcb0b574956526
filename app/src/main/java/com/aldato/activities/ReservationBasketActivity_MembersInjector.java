/*
 * Dagger members injector for ReservationBasketActivity. It is built from the base-class injector
 * and two providers, and each injectMembers call fills the activity's presenter and analytics
 * fields. Inherited fields are filled first, then each provider is asked once with get(). Whether
 * that returns a shared or a new object depends on the provider, not on this class.
 */
package com.aldato.activities;

import com.aldato.presenters.ReservationBasketPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationBasketActivity_MembersInjector implements MembersInjector<ReservationBasketActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReservationBasketPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public ReservationBasketActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReservationBasketPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null argument is stored and
    // fails later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReservationBasketActivity instance) {
    // A null target fails at once with a clear message instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so the subclass fields are set after the inherited
    // ones.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<ReservationBasketActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReservationBasketPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new ReservationBasketActivity_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
