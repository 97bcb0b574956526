/*
 * Fills the injected fields of a SettingsFragment. It first delegates to the BaseFragment
 * injector, then assigns the presenter and analytics objects from their providers. Instances come
 * from the static create factory.
 */
package com.aldato.fragments;

import com.aldato.presenters.SettingsPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SettingsPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public SettingsFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // These assert checks run only when the JVM has assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own two fields.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<SettingsFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SettingsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new SettingsFragment_MembersInjector(
        supertypeInjector, presenterProvider, analyticsProvider);
  }
}
