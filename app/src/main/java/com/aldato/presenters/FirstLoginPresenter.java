/*
 * Presenter for setting the first PIN. The view supplies two entries through setPin1 and setPin2.
 * login checks them and sends a PIN-creation request built from the user id and device id captured
 * at construction. One observer is created with the presenter and reused for every request; on
 * success it stores the PIN and the returned token in preferences and notifies the view. onDetach
 * cancels the latest request and drops the view.
 */
package com.aldato.presenters;

import android.text.TextUtils;

import com.aldato.components.LoginManager;
import com.aldato.models.request.PinCreate.PinCreate;
import com.aldato.models.response.CreatePinResponse;
import com.aldato.usecases.FirstLoginUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.ObserverAdapter;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.FirstLoginView;

import javax.inject.Inject;

import rx.Subscription;

public class FirstLoginPresenter implements Presenter<FirstLoginView> {
    private FirstLoginView mView;
    private LoginManager loginManager;
    private Preferences preferences;
    private int id;
    private String deviceId;
    private String pin1;
    private String pin2;
    private FirstLoginObserver firstLoginObserver;
    private Subscription subscription;

    @Inject
    public FirstLoginPresenter(LoginManager manager, Preferences preferences) {
        this.loginManager = manager;
        this.preferences = preferences;
        this.firstLoginObserver = new FirstLoginObserver();
        deviceId = getDeviceId();
        id = preferences.getId();
        // Logs the user id read from preferences at construction.
        Logger.d("IS ID?", "ID: " + preferences.getId());
    }

    public void login(){
        // Logs only whether each PIN is set, never the PIN values.
        Logger.d("LOGIN", "PIN set: " + (pin1 != null) + " PIN2 set: " + (pin2 != null));
        // The length check runs before the empty checks, e.g. pin1 "12" with an empty pin2 shows
        // only the short-PIN message. The minimum of 4 applies only to pin1; pin2 must then equal
        // it.
        if (!TextUtils.isEmpty(pin1) && pin1.length() < 4){
            mView.showShortPin();
            return;
        }
        // When both PINs are empty, both fields are flagged; otherwise only the empty one is, e.g.
        // pin1 "1234" with an empty pin2 shows only the second message.
        if (TextUtils.isEmpty(pin1) && TextUtils.isEmpty(pin2)) {
            mView.showEmtpyPin1();
            mView.showEmtpyPin2();
            return;
        } else if (TextUtils.isEmpty(pin1)) {
            mView.showEmtpyPin1();
            return;
        } else if (TextUtils.isEmpty(pin2)) {
            mView.showEmtpyPin2();
            return;
        }
        if (!pin1.equals(pin2)) {
            mView.showIncorrectPin();
            return;
        }

        PinCreate firstlogin = new PinCreate(id,pin1,deviceId);
        FirstLoginUsecase firstLoginUsecase = new FirstLoginUsecase(loginManager, firstlogin);
        // The request starts before showLoading is called, and the shared observer receives its
        // results.
        subscription = firstLoginUsecase.execute(firstLoginObserver);
        mView.showLoading();
    }

    public String getDeviceId() {
        return Preferences.getDeviceId();
    }

    public void setPin1(String string){
        pin1 = string;
    }

    public void setPin2(String string){
        pin2 = string;
    }

    @Override
    public void onAttach(FirstLoginView view) {
        mView = view;
    }

    @Override
    public void onDetach(FirstLoginView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }

    private final class FirstLoginObserver extends ObserverAdapter<CreatePinResponse> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (mView != null) {
                try {
                    mView.hideLoading();
                    mView.onFirstLoginError(e);
                } catch(Throwable f) {
                }
            }
        }

        @Override
        public void onNext(CreatePinResponse apiResponse) {
            if (mView != null) {
                try {
                    // Reads pin1 when the response arrives, so a setPin1 call made in the meantime
                    // decides which PIN is stored.
                    preferences.putPin(pin1);
                    preferences.putToken(apiResponse.getToken());
                    mView.onFirstLoginSuccess();
                    mView.hideLoading();
                } catch(Throwable f) {
                }
            }
        }
    }
}
