/*
 * Injects ReportProblemActivity: the BaseActivity supertype injector runs first, then the
 * presenter and Analytics fields are set from their providers.
 */
package com.aldato.activities;

import com.aldato.presenters.ReportProblemPresenter;
import com.aldato.utils.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportProblemActivity_MembersInjector implements MembersInjector<ReportProblemActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReportProblemPresenter> presenterProvider;
  private final Provider<Analytics> analyticsProvider;

  public ReportProblemActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReportProblemPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // Null dependencies are caught here only when Java assertions are enabled; otherwise the
    // failure shows up during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReportProblemActivity instance) {
    // A null target fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before the subclass fields, and each provider is queried once per
    // injection.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Static factory that creates this injector from its three dependencies.
   */
  public static MembersInjector<ReportProblemActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReportProblemPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new ReportProblemActivity_MembersInjector(supertypeInjector, presenterProvider, analyticsProvider);
  }
}
