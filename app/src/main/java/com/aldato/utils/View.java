/*
 * Shared callbacks for a response's success or error and for showing or hiding loading.
 */
package com.aldato.utils;

public interface View {
    void onResponseSuccess();
    void onResponseError(Throwable error);
    public void showLoading();
    public void hideLoading();
}
