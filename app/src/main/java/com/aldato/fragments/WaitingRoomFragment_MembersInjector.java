/*
 * Fills WaitingRoomFragment's @Inject fields for Dagger: injectMembers first runs the BaseFragment
 * injector, then sets presenter and analytics from their providers, and create just forwards to
 * the constructor.
 */
package com.aldato.fragments;

import com.aldato.presenters.WaitingRoomPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingRoomFragment_MembersInjector implements MembersInjector<WaitingRoomFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<WaitingRoomPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public WaitingRoomFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<WaitingRoomPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException when get() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(WaitingRoomFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // get() runs again on every injection; whether it returns a shared presenter or a new one
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<WaitingRoomFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<WaitingRoomPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return
        new WaitingRoomFragment_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
