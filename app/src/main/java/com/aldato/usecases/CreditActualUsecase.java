/*
 * Asks LoginManager.getActualCredit for the user's current credit, using a SimpleUserRequest set
 * once in the constructor.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.response.ActualCreditResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditActualUsecase implements Usecase<ActualCreditResponse> {

  private final LoginManager loginManager;
  private final SimpleUserRequest data;

  public CreditActualUsecase(LoginManager loginManager
      , SimpleUserRequest data) {
    this.loginManager = loginManager;
    this.data = data;

  }

  /**
   * The request runs on a new thread, and the ActualCreditResponse is delivered on the Android
   * main thread. The returned Subscription lets the caller stop delivery, for example when a
   * screen closes.
   */
  @Override
  public Subscription execute(Observer<ActualCreditResponse> observer) {
    return loginManager.getActualCredit(data)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
