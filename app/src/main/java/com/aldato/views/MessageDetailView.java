/*
 * setMessageText fills the text, and sending has its own success and error pair; the redeclared
 * View methods need only one implementation.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface MessageDetailView extends View {
    void setMessageText(String messageText);


    void onSendMessageResponseSuccess();

    void onSendMessageResponseError(Throwable error);

    void showLoading();
    void hideLoading();

    void onResponseError(Throwable error);
    void onResponseSuccess();

    void showEmptyText();
}
