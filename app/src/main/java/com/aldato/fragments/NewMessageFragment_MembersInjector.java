/*
 * Fills a NewMessageFragment's injected fields. injectMembers rejects a null instance, lets the
 * BaseFragment injector fill the inherited members, then sets presenter from its provider.
 */
package com.aldato.fragments;

import com.aldato.presenters.NewMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMessageFragment_MembersInjector implements MembersInjector<NewMessageFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<NewMessagePresenter> presenterProvider;

  public NewMessageFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NewMessagePresenter> presenterProvider) {
    // Effective only when assertions are enabled; otherwise a null argument fails inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewMessageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first, so the subclass field is set on an instance whose base
    // part is already complete.
    supertypeInjector.injectMembers(instance);
    // One provider call per injection, so injecting the same fragment again replaces presenter
    // with whatever the provider returns at that time.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NewMessageFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<NewMessagePresenter> presenterProvider) {
    return new NewMessageFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
