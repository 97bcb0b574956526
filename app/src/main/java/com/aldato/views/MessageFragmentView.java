/*
 * Adds nothing to View; all four methods are the inherited ones, redeclared.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface MessageFragmentView extends View {
    public void onResponseSuccess();
    public void onResponseError(Throwable error);
    public void showLoading();
    public void hideLoading();
}
