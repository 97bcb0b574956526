/*
 * Registers a user by passing a UserVerification to LoginManager.registerObservable and emitting
 * the ApiResponse to an Observer.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.UserVerification;
import com.aldato.models.response.ApiResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistrationUsecase implements Usecase<ApiResponse> {

    private final LoginManager loginManager;
    private final UserVerification registration;

    public RegistrationUsecase(LoginManager loginManager
            , UserVerification registration) {
        this.loginManager = loginManager;
        this.registration = registration;

    }

    /**
     * Registration runs on a new thread, and the observer is called on the Android main thread.
     * The same UserVerification is sent on every call, and the returned Subscription can cancel
     * delivery.
     */
    @Override
    public Subscription execute(Observer<ApiResponse> observer) {
        return loginManager.registerObservable(registration)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
