/*
 * Both methods repeat ones inherited from View, so one implementation serves both.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface BaseView extends View {
    void showLoading();
    void hideLoading();
}
