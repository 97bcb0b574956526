/*
 * First-login callbacks: setupPin1 and setupPin2 prefill the two PIN fields, the show methods
 * report validation failures, and the last pair reports the outcome.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface FirstLoginView extends View {
    void setupPin1(String number);
    void setupPin2(String number);
    void showInvalidPinWithSpaces();
    void showEmtpyPin1();
    void showEmtpyPin2();
    void showShortPin();
    void showIncorrectPin();
    void onFirstLoginSuccess();
    void onFirstLoginError(Throwable error);
    void showLoading();
    void hideLoading();
}
