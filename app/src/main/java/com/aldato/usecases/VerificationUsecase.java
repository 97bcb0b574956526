/*
 * Runs a verification call by handing the stored VerificationRequest to LoginManager.verification
 * and delivering the VerificationResponse to an Observer. The request is held in a field named
 * verification rather than data.
 */
package com.aldato.usecases;

import com.aldato.components.LoginManager;
import com.aldato.models.request.Verification.VerificationRequest;
import com.aldato.models.response.VerificationResponse;
import com.aldato.utils.Usecase;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerificationUsecase implements Usecase<VerificationResponse> {

    private final LoginManager loginManager;

    private final VerificationRequest verification;

    public VerificationUsecase(LoginManager loginManager, VerificationRequest verification) {
        this.loginManager = loginManager;
        this.verification = verification;
    }

    @Override
    public Subscription execute(Observer<VerificationResponse> observer) {
        // subscribeOn creates a new thread for the subscription, and observeOn posts each callback
        // to the Android main thread, so UI code in the observer runs on the main thread.
        return loginManager.verification(verification)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
