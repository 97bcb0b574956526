package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.SimpleUserRequest;
import com.aldato.models.response.departments.DepartmentsResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DepartmentsUsecase implements Usecase<DepartmentsResponse> {

  private final LoginManager loginManager;
  private final SimpleUserRequest verification;

  public DepartmentsUsecase(LoginManager loginManager
      , SimpleUserRequest verification) {
    this.loginManager = loginManager;
    this.verification = verification;

  }

  @Override
  public Subscription execute(Observer<DepartmentsResponse> observer) {
    return loginManager.getDepartments(verification)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
