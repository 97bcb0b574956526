/*
 * onResponseError(String) overloads the inherited Throwable version, so implementers must provide
 * both.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface PaymentGatewayView extends View {
    void onResponseError(String strError);
    void onResponseSuccess();
}
