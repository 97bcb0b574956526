/*
 * PIN change callbacks: one per validation failure of the original or new PIN, plus logout
 * success.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface ChangePasswordView extends View {
    void showEmptyOriginalPin();
    void showInvalidOriginalPinWithSpaces();
    void showWrongOriginalPin();
    void showEmptyNewPin();
    void showInvalidNewPinWithSpaces();
    void showWrongNewPin();
    void onLogoutSuccess();
}
