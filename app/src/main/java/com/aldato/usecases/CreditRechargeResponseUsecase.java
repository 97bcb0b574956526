/*
 * Sends a CreditRechargeResponseRequest through LoginManager.creditRechargeResponse and hands the
 * resulting CreditRechargeResponse to the caller's Observer.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.modelsNew.Request.CreditRechargeResponseRequest;
import com.aldato.modelsNew.Response.Credit.CreditRechargeResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreditRechargeResponseUsecase implements Usecase<CreditRechargeResponse> {

  private final LoginManager loginManager;
  private final CreditRechargeResponseRequest request;

  public CreditRechargeResponseUsecase(LoginManager loginManager
          , CreditRechargeResponseRequest request) {
    this.loginManager = loginManager;
    this.request = request;

  }

  /**
   * Subscribes on a new thread and observes on the Android main thread, so the observer can touch
   * views. The request object stays the same across calls, and the returned Subscription cancels
   * delivery.
   */
  @Override
  public Subscription execute(Observer<CreditRechargeResponse> observer) {
    return loginManager.creditRechargeResponse(request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
