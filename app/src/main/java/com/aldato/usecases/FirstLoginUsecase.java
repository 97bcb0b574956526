/*
 * Creates a PIN by sending PinCreate data to LoginManager.createPin and passes the
 * CreatePinResponse to an Observer.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.PinCreate.PinCreate;
import com.aldato.models.response.CreatePinResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FirstLoginUsecase implements Usecase<CreatePinResponse> {

    private final LoginManager loginManager;
    private final PinCreate data;

    public FirstLoginUsecase(LoginManager loginManager
            , PinCreate data) {
        this.loginManager = loginManager;
        this.data = data;

    }

    /**
     * Executes on a new thread and reports on the Android main thread. Each call resends the same
     * PinCreate, and unsubscribing the returned Subscription stops callbacks.
     */
    @Override
    public Subscription execute(Observer<CreatePinResponse> observer) {
        return loginManager.createPin(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
