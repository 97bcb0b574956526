/*
 * Sends a ChangePasswordRequest through LoginManager.changePassword and passes the
 * ChangePasswordResponse to the caller's Observer.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.ChangePassword.ChangePasswordRequest;
import com.aldato.modelsNew.Response.Password.ChangePasswordResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordUsecase implements Usecase<ChangePasswordResponse> {

    private final LoginManager loginManager;
    private final ChangePasswordRequest changePasswordRequest;

    public ChangePasswordUsecase(LoginManager loginManager, ChangePasswordRequest changePasswordRequest) {
        this.loginManager = loginManager;
        this.changePasswordRequest = changePasswordRequest;
    }

    /**
     * Subscribes on a new thread and delivers to the observer on the Android main thread, so the
     * observer may update views. The request given at construction is sent on every call, and the
     * returned Subscription cancels delivery.
     */
    @Override
    public Subscription execute(Observer<ChangePasswordResponse> observer) {
        return loginManager.changePassword(changePasswordRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
