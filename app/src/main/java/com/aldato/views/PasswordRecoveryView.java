/*
 * Password renewal callbacks: setupPhone and setupEmail prefill the fields, the show methods
 * report empty or invalid input, and the last pair reports the outcome.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface PasswordRecoveryView extends View {
    void showInvalidPhone();
    void showEmptyPhone();
    void setupPhone(String phone);
    void showInvalidFormatEmail();
    void showInvalidEmailWhitespace();
    void setupEmail(String email);
    void showEmptyEmail();
    void showLoading();
    void hideLoading();
    void onPasswordRenewSuccess();
    void onPasswordRenewError(Throwable error);
}
