/*
 * Logs in by passing an Authentication to LoginManager.login and emitting the resulting Session to
 * an Observer.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.Authentication;
import com.aldato.utils.Session;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginUsecase implements Usecase<Session> {

  private final LoginManager loginManager;
  private final Authentication authentication;

  public LoginUsecase(LoginManager loginManager
      , Authentication authentication) {
    this.loginManager = loginManager;
    this.authentication = authentication;

  }

  /**
   * Login runs on a new thread and the Session reaches the observer on the Android main thread.
   * The credentials are fixed at construction and reused on each call.
   */
  @Override
  public Subscription execute(Observer<Session> observer) {
    return loginManager.login(authentication)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
  }


}
