/*
 * Presenter for changing the stored PIN. The view feeds the current and new PIN through the
 * setters, then calls changePinRequest. That method checks both PINs against each other and
 * against the PIN in preferences before sending a request through ChangePasswordUsecase. On
 * success the stored PIN is replaced with the new one and the view is notified; on error, loading
 * is hidden and the throwable is passed to the view. onDetach cancels the running request and
 * drops the view, so later results no longer reach it.
 */
package com.aldato.presenters;

import android.text.TextUtils;

import com.aldato.components.LoginManager;
import com.aldato.models.request.ChangePassword.ChangePasswordRequest;
import com.aldato.modelsNew.Response.Password.ChangePasswordResponse;
import com.aldato.usecases.ChangePasswordUsecase;
import com.aldato.utils.Logger;
import com.aldato.utils.Preferences;
import com.aldato.utils.Presenter;
import com.aldato.views.ChangePasswordView;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ChangePasswordPresenter implements Presenter<ChangePasswordView> {

    private LoginManager loginManager;
    private Preferences preferences;

    private String originalPin;
    private String newPin;

    private ChangePasswordView mView;
    private Subscription subscription;

    @Inject
    public ChangePasswordPresenter(LoginManager manager, Preferences preferences) {
        this.loginManager = manager;
        this.preferences = preferences;
    }

    @Override
    public void onAttach(ChangePasswordView view) {
        mView = view;
    }

    @Override
    public void onDetach(ChangePasswordView view) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mView = null;
    }

    public String getNewPin() {
        return newPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }

    public String getOriginalPin() {
        return originalPin;
    }

    public void setOriginalPin(String originalPin) {
        this.originalPin = originalPin;
    }

    /**
     * Requires an attached view. Only disables auto-login in preferences; the stored PIN stays in
     * place.
     */
    public void logout() {
        preferences.setAutoLoginEnabled(false);
        mView.onLogoutSuccess();
    }

    public void changePinRequest() {

        // With no view attached the call does nothing, since every outcome is reported through the
        // view.
        if (mView == null)
            return;

        // Checks run in order and stop at the first failure. For example, an original "1234" that
        // matches the stored PIN, with a new PIN of "1234", passes the first five checks and ends
        // at showWrongNewPin.
        if (TextUtils.isEmpty(originalPin))
            mView.showEmptyOriginalPin();
        else if (originalPin.contains(" "))
            mView.showInvalidOriginalPinWithSpaces();
        else if (!originalPin.equals(preferences.getPin()))
            mView.showWrongOriginalPin();
        else if (TextUtils.isEmpty(newPin))
            mView.showEmptyNewPin();
        else if (newPin.contains(" "))
            mView.showInvalidNewPinWithSpaces();
        else if (newPin.equals(preferences.getPin()))
            mView.showWrongNewPin();
        else {
            mView.showLoading();

            // Both PINs must parse as int here, so a non-digit string throws NumberFormatException
            // after loading is already shown. Leading zeros are dropped, e.g. "0123" is sent as
            // 123.
            ChangePasswordRequest pinRequest = new ChangePasswordRequest(preferences, Integer.parseInt(newPin), Integer.parseInt(originalPin));

            // the request carries both PINs, so only the fact of sending is logged
            Logger.d("CPR", "change pin request");

            ChangePasswordUsecase pinUsecase = new ChangePasswordUsecase(loginManager, pinRequest);
            // Only the latest subscription is kept, so onDetach cancels only the most recent
            // request.
            subscription = pinUsecase.execute(new Observer<ChangePasswordResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Exceptions thrown by the view are swallowed so a torn-down screen cannot
                    // break the callback.
                    if (mView != null) {
                        try {
                            mView.hideLoading();
                            mView.onResponseError(e);
                        } catch(Throwable f) {
                        }
                    }
                }

                @Override
                public void onNext(ChangePasswordResponse changePasswordResponse) {
                    if (mView != null) {
                        try {
                            // The stored PIN is swapped only while a view is attached; a response
                            // handled after onDetach leaves the old PIN in preferences. The new
                            // PIN is read when the response arrives.
                            preferences.removePin();
                            preferences.putPin(newPin);
                            mView.onResponseSuccess();
                            mView.hideLoading();
                        } catch(Throwable f) {
                        }
                    }
                }
            });
        }
    }
}
