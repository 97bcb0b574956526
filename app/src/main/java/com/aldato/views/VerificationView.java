/*
 * Verification view contract: fills the mid and nid fields, flags them as empty or containing
 * spaces, toggles loading and reports the verification result.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface VerificationView extends View {
    void setupMid(String mid);
    void setupNid(String nid);
    void showEmptyMid();
    void showEmptyNid();
    void showInvalidMidWithSpaces();
    void showInvalidNidWithSpaces();
    void showLoading();
    void hideLoading();
    void onVerificationSuccess();
    void onVerificationError(Throwable error);
}
