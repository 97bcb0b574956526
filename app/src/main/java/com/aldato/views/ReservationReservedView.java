/*
 * Unlike the reservations load, reservation errors arrive here without a Throwable.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface ReservationReservedView extends View {
    void onGetReservationsResponseSuccess();
    void onGetReservationsResponseError(Throwable error);

    void onReservationError();

    void onReservationSuccess();

    void showLoading();

    void hideLoading();
}
