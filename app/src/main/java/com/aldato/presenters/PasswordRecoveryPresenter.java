/*
 * Checks the email or phone entered for password recovery and, when they pass, sends a recovery
 * request for the user id read from Preferences at construction. Callers set the values with
 * setEmail and setPhone and must have a view attached before sendPasswordRenew, since validation
 * errors and the loading indicator use the view directly. The first failing check wins and reports
 * its own message; only input that passes every check is sent. Asynchronous results are delivered
 * only while a view is attached, and exceptions from view callbacks are swallowed.
 */
package com.aldato.presenters;

import android.text.TextUtils;
import android.util.Patterns;

import com.aldato.components.LoginManager;
import com.aldato.models.request.ChangePassword.RenewPassword;
import com.aldato.models.response.SimpleResponse;
import com.aldato.usecases.PasswordRecoveryUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.PasswordRecoveryView;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class PasswordRecoveryPresenter implements Presenter<PasswordRecoveryView> {

    private PasswordRecoveryView mView;
    private Subscription subscription;
    private int id;
    private LoginManager loginManager;
    private Preferences preferences;
    private String email;
    private String phone;
    private String deviceId;

    @Inject
    public PasswordRecoveryPresenter(LoginManager manager, Preferences preferences) {
        this.loginManager = manager;
        this.preferences = preferences;
        this.deviceId = getDeviceId();
        // The user id is captured once here, so a login change after construction is not reflected
        // in requests.
        this.id = preferences.getId();
    }

    @Override
    public void onAttach(PasswordRecoveryView view) {
        this.mView = view;
    }

    @Override
    public void onDetach(PasswordRecoveryView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        this.mView = null;
    }


    public void sendPasswordRenew() {
        // Both fields empty shows both errors together.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            mView.showEmptyEmail();
            mView.showEmptyPhone();
        } else if (email.contains(" ")) {
            mView.showInvalidEmailWhitespace();
        } else if (!TextUtils.isEmpty(email) && !isEmailValid(email)) {
            mView.showInvalidFormatEmail();
        } else if (TextUtils.isEmpty(email) && phone.length() < 6) {
            mView.showInvalidPhone();
        } else if (phone.length() > 0 && !phone.matches(".*\\d+\\d+.*")) {
            mView.showInvalidPhone();
        } else {
            // when both are filled in, recovery goes by phone
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(email)) {
                email = "";
            }

            // Uses the id captured at construction and a device id read fresh from Preferences.
            RenewPassword verify = new RenewPassword(id, email, phone, getDeviceId());
            PasswordRecoveryUsecase request = new PasswordRecoveryUsecase(this.loginManager, verify);

            // Overwrites any earlier subscription, so onDetach cancels only the latest request.
            subscription = request.execute(new Observer<SimpleResponse>() {
                @Override
                public void onCompleted() {
                    Logger.d("tag", "onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    if (mView != null) {
                        try {
                            mView.hideLoading();
                            mView.onPasswordRenewError(e);
                        }
                        catch (Throwable t) {

                        }
                    }
                }

                @Override
                public void onNext(SimpleResponse simpleResponse) {
                    if (mView != null) {
                        try {
                            mView.onPasswordRenewSuccess();
                            mView.hideLoading();
                        }
                        catch (Throwable t) {

                        }
                    }
                }
            });

            mView.showLoading();
        }
    }

    public void setPhone(String string) {
        this.phone = string;
    }

    public void setEmail(String string) {
        this.email = string;
    }

    /**
     * The whole input must match Android's Patterns.EMAIL_ADDRESS, not just part of it.
     */
    public boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public String getDeviceId(){
        return Preferences.getDeviceId();
    }
}
