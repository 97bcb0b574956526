/*
 * Reservation result callbacks; onReservationError carries no Throwable, unlike View's
 * onResponseError.
 */
package com.aldato.views;

import com.aldato.utils.View;

//region Reservation View
public interface ReservationView extends View {
    void showLoading();
    void hideLoading();
    void onReservationSuccess();
    void onReservationError();
}
//endregion
