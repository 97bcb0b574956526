/*
 * Fills CreditFragment's injected fields. It runs the BaseFragment injector first, then sets
 * presenter and analytics from their providers, calling get() on each provider once per injection.
 */
package com.aldato.fragments;

import com.aldato.presenters.CreditFragmentPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditFragment_MembersInjector implements MembersInjector<CreditFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<CreditFragmentPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public CreditFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CreditFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These null checks only take effect when JVM assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(CreditFragment instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<CreditFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<CreditFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new CreditFragment_MembersInjector(
        supertypeInjector, presenterProvider, analyticsProvider);
  }
}
