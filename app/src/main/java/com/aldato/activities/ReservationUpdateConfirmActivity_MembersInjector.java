/*
 * A Dagger MembersInjector for ReservationUpdateConfirmActivity. injectMembers first lets the
 * BaseActivity injector fill inherited fields, then assigns presenter and analytics from their
 * providers. The activity's fields are package-private, so this class in the same package can set
 * them directly.
 */
package com.aldato.activities;

import com.aldato.presenters.ReservationUpdateConfirmPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationUpdateConfirmActivity_MembersInjector implements MembersInjector<ReservationUpdateConfirmActivity>  {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReservationUpdateConfirmPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public ReservationUpdateConfirmActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ReservationUpdateConfirmPresenter> presenterProvider, Provider<Analytics> analyticsProvider)  {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReservationUpdateConfirmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether the same presenter comes back depends on how its
    // binding is scoped.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * A static factory that takes the same three arguments as the constructor.
   */
  public static MembersInjector<ReservationUpdateConfirmActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ReservationUpdateConfirmPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new ReservationUpdateConfirmActivity_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
