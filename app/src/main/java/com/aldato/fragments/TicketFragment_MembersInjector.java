/*
 * Fills the fragment's injected fields. It first runs the BaseFragment injector, then sets
 * presenter and analytics from their providers. Each injectMembers call asks the providers again,
 * so whether repeated injection yields the same objects depends on how those providers are scoped.
 */
package com.aldato.fragments;

import com.aldato.presenters.TicketFragmentPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFragment_MembersInjector implements MembersInjector<TicketFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TicketFragmentPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public TicketFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TicketFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers are stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(TicketFragment instance) {
    // A null target fails at once instead of later at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<TicketFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<TicketFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // Static factory that does the same as calling the constructor directly.
    return new TicketFragment_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
