/*
 * Loads departments via LoginManager.getDepartments with a SimpleUserRequest captured at
 * construction.
 */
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
  private final SimpleUserRequest data;

  public DepartmentsUsecase(LoginManager loginManager
      , SimpleUserRequest data) {
    this.loginManager = loginManager;
    this.data = data;

  }

  /**
   * The call runs on a new thread, and the DepartmentsResponse or error arrives on the Android
   * main thread. To query with different data, create a new instance, because the request field is
   * final.
   */
  @Override
  public Subscription execute(Observer<DepartmentsResponse> observer) {
    return loginManager.getDepartments(data)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
