/*
 * Success and error pairs for the reservations load and the price request, plus loading state.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface ReservationUpdateConfirmView extends View {
    void onGetReservationsResponseSuccess();
    void onGetReservationsResponseError(Throwable error);

    void onGetPriceResponseSuccess();
    void onGetPriceResponseError(Throwable error);

    void showLoading();

    void hideLoading();
}
