/*
 * PIN login callbacks: prefill, validation errors, login outcome, and a separate must-update
 * error.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface LoginView extends View {
    void setupPin(String number);
    void showInvalidPinWithSpaces();
    void showEmptyPin();
    void showLoading();
    void hideLoading();
    void onLoginSuccess();
    void onLoginError(Throwable error);
    void showErrorMustUpdate(Throwable error);
}
