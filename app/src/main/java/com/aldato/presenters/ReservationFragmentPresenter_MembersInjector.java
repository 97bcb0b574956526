/*
 * Dagger members injector that sets the gson field of a presenter that is already built, taking
 * the value from the provider each time it is called.
 */
package com.aldato.presenters;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationFragmentPresenter_MembersInjector implements MembersInjector<ReservationFragmentPresenter> {
  private final Provider<Gson> gsonProvider;

  public ReservationFragmentPresenter_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(ReservationFragmentPresenter instance) {
    // A null target fails fast with a clear message instead of failing later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writing the field directly requires gson to be visible within the package, which it is
    // because it is not private.
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<ReservationFragmentPresenter> create(Provider<Gson> gsonProvider) {
    return new ReservationFragmentPresenter_MembersInjector(gsonProvider);
  }
}
