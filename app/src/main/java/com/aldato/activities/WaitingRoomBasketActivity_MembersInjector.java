/*
 * Fills WaitingRoomBasketActivity's injected fields in a fixed order. The BaseActivity injector
 * runs first, then the presenter and the analytics object are taken from their providers and
 * assigned directly. A null activity is rejected with a NullPointerException.
 */
package com.aldato.activities;

import com.aldato.presenters.WaitingRoomBasketPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingRoomBasketActivity_MembersInjector implements MembersInjector<WaitingRoomBasketActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WaitingRoomBasketPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public WaitingRoomBasketActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WaitingRoomBasketPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks run only when Java assertions are enabled, so otherwise a null provider is
    // stored and fails later, on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(WaitingRoomBasketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is fetched anew on every injection, and whether it is a shared instance
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<WaitingRoomBasketActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WaitingRoomBasketPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new WaitingRoomBasketActivity_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
