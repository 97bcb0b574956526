/*
 * Gets a reservation price by passing a GetPriceRequest to LoginManager.getPrice and returning the
 * PriceResponse to an Observer.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.reservation.GetPriceRequest;
import com.aldato.models.response.reservation.PriceResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceUsecase implements Usecase<PriceResponse> {

  private final LoginManager loginManager;
  private final GetPriceRequest data;

  public PriceUsecase(LoginManager loginManager
      , GetPriceRequest data) {
    this.loginManager = loginManager;
    this.data = data;

  }

  /**
   * Subscribes on a new thread and observes on the Android main thread. Unsubscribing the returned
   * Subscription stops the observer from receiving the price.
   */
  @Override
  public Subscription execute(Observer<PriceResponse> observer) {
    return loginManager.getPrice(data)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
