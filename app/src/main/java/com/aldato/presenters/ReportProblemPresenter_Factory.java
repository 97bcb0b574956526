/*
 * Dagger factory that builds a new ReportProblemPresenter on each get call, taking a LoginManager
 * and a Preferences from its two providers at that moment. The static create method wraps the
 * providers in a factory, and the constructor asserts that neither provider is null, a check that
 * runs only when Java assertions are enabled.
 */
package com.aldato.presenters;

import com.aldato.components.LoginManager;
import com.aldato.utils.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportProblemPresenter_Factory  implements Factory<ReportProblemPresenter> {
  private final Provider<LoginManager> managerProvider;
  private final Provider<Preferences> preferencesProvider;

  public ReportProblemPresenter_Factory(Provider<LoginManager> managerProvider,
		  Provider<Preferences> preferencesProvider) {
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override 
  public ReportProblemPresenter get() {  
    return new ReportProblemPresenter(managerProvider.get(), preferencesProvider.get());  
  }

  public static Factory<ReportProblemPresenter> create(
		  Provider<LoginManager> managerProvider,
		  Provider<Preferences> preferencesProvider) {
    return new ReportProblemPresenter_Factory(managerProvider, preferencesProvider);
  }
}
