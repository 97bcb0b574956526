/*
 * Fills the injected fields of a MessagesFragment: injectMembers first runs the BaseFragment
 * injector for inherited fields, then sets presenter and analytics from their providers, asking
 * each provider once per call. create is a static factory that returns the same kind of injector.
 */
package com.aldato.fragments;

import com.aldato.presenters.MessageFragmentPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MessageFragmentPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public MessagesFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MessageFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later when used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    // A null fragment is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<MessagesFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MessageFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new MessagesFragment_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
