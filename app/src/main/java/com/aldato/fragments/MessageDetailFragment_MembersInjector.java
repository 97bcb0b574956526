/*
 * Dagger members injector for MessageDetailFragment. It first lets the BaseFragment injector fill
 * the inherited fields, then sets the presenter from its provider. Each injectMembers call asks
 * the provider again, so reinjecting a fragment can replace its presenter depending on the
 * provider.
 */
package com.aldato.fragments;

import com.aldato.presenters.MessageDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailFragment_MembersInjector implements MembersInjector<MessageDetailFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<MessageDetailPresenter> presenterProvider;

  public MessageDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MessageDetailPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageDetailFragment instance) {
    // A null fragment fails here with a message, before the supertype injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before the presenter, so the subclass fields come last.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MessageDetailFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<MessageDetailPresenter> presenterProvider) {
    return new MessageDetailFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
