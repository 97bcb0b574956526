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
  private final SimpleUserRequest verification;

  public CreditActualUsecase(LoginManager loginManager
      , SimpleUserRequest verification) {
    this.loginManager = loginManager;
    this.verification = verification;

  }

  @Override
  public Subscription execute(Observer<ActualCreditResponse> observer) {
    return loginManager.getActualCredit(verification)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
