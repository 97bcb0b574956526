/*
 * A Dagger MembersInjector for SplashActivity. injectMembers fills inherited BaseActivity fields
 * first, then assigns presenter and analytics from their providers straight into the activity's
 * package-private fields.
 */
package com.aldato.activities;

import com.aldato.presenters.SplashPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity>  {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SplashPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public SplashActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<SplashPresenter> presenterProvider, Provider<Analytics> analyticsProvider)  {
    // These checks take effect only with Java assertions enabled; otherwise a null argument is
    // kept until injection uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails fast with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Presenter and analytics are set only after the base injector has filled the inherited
    // fields.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * A static factory matching the constructor's arguments.
   */
  public static MembersInjector<SplashActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<SplashPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
