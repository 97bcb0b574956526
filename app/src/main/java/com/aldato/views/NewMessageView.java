/*
 * View's callbacks plus showEmptyText for an empty message text.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface NewMessageView extends View {
    void onResponseSuccess();
    void onResponseError(Throwable error);
    void showLoading();
    void hideLoading();

    void showEmptyText();
}
