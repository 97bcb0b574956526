/*
 * Problem report callbacks: prefilling email and phone, email and text validation errors, and the
 * report's success or error.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface ReportProblemView extends View {
    void setEmail(String email);
    void showEmptyEmail();
    void showInvalidEmail();
    void setPhone(String phone);

    void showEmptyText();

    void showLoading();
    void hideLoading();

    void onReportProblemSuccess();
    void onReportProblemError(Throwable error);
}
