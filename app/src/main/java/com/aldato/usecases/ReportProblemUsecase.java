/*
 * Submits a problem report by sending a ReportProblemRequest through
 * LoginManager.sendReportProblemObservable.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.ReportProblemRequest;
import com.aldato.models.response.SimpleResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportProblemUsecase implements Usecase<SimpleResponse> {

  private final LoginManager loginManager;
  private final ReportProblemRequest data;

  public ReportProblemUsecase(LoginManager loginManager
      , ReportProblemRequest data) {
    this.loginManager = loginManager;
    this.data = data;

  }

  /**
   * The request runs on a new thread, and the SimpleResponse arrives on the Android main thread.
   * Calling execute twice submits the same report twice.
   */
  @Override
  public Subscription execute(Observer<SimpleResponse> observer) {
    return loginManager.sendReportProblemObservable(data)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
