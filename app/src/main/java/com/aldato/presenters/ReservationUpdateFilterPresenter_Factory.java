/*
 * Dagger factory that builds a new ReservationUpdateFilterPresenter on each get(), taking a
 * LoginManager and Preferences from its providers at that moment.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationUpdateFilterPresenter_Factory
  implements Factory<ReservationUpdateFilterPresenter>
{
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;
  
  public ReservationUpdateFilterPresenter_Factory(Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider)
  {
    // These checks reject null providers only when Java assertions are enabled.
    assert (managerProvider != null);
    this.managerProvider = managerProvider;
    assert (preferencesProvider != null);
    this.preferencesProvider = preferencesProvider;
  }
  
  @Override
  public ReservationUpdateFilterPresenter get()
  {
    return new ReservationUpdateFilterPresenter(this.managerProvider.get(), this.preferencesProvider.get());
  }
  
  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<ReservationUpdateFilterPresenter> create(Provider<LoginManager> managerProvider, Provider<Preferences> preferencesProvider)
  {
    return new ReservationUpdateFilterPresenter_Factory(managerProvider, preferencesProvider);
  }
}
