/*
 * Basket callbacks: the inherited View methods plus a separate success and error pair for the
 * price request.
 */
package com.aldato.views;

import com.aldato.utils.View;

//region Basket View
public interface ReservationBasketView extends View {
    void onResponseSuccess();
    void onResponseError(Throwable error);
    void showLoading();
    void hideLoading();

    void onGetPriceResponseError(Throwable error);

    void onGetPriceResponseSuccess();
}
//endregion
