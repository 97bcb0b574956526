/*
 * Injects the presenter and analytics fields of the confirmation fragment from Dagger providers,
 * after first running the injector for BaseFragment so that inherited fields are filled. Each
 * injectMembers call fetches values from the providers, and the providers' scoping decides whether
 * instances are shared.
 */
package com.aldato.fragments;

import com.aldato.presenters.ReservationUpdateConfirmPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationUpdateConfirmFragment_MembersInjector
    implements MembersInjector<ReservationUpdateConfirmFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<ReservationUpdateConfirmPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public ReservationUpdateConfirmFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReservationUpdateConfirmPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These asserts check only when Java assertions are enabled at runtime.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReservationUpdateConfirmFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so injection runs from the base class down to the subclass.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<ReservationUpdateConfirmFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<ReservationUpdateConfirmPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new ReservationUpdateConfirmFragment_MembersInjector(
        supertypeInjector, presenterProvider, analyticsProvider);
  }
}
