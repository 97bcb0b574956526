/*
 * Charges credit by passing a CreditRequest to LoginManager.chargeCredit and returns the
 * PaymentResponse to an Observer.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.CreditRequest;
import com.aldato.models.response.PaymentResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditChargeUsecase implements Usecase<PaymentResponse> {

  private final LoginManager loginManager;
  private final CreditRequest data;

  public CreditChargeUsecase(LoginManager loginManager
      , CreditRequest data) {
    this.loginManager = loginManager;
    this.data = data;

  }

  /**
   * Work happens on a new thread and the observer is called on the Android main thread. Calling
   * execute again sends the same CreditRequest a second time.
   */
  @Override
  public Subscription execute(Observer<PaymentResponse> observer) {
    return loginManager.chargeCredit(data)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
