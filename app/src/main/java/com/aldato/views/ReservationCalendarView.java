/*
 * Separate success and error pairs for the reservations request and for the my-reservation
 * request.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface ReservationCalendarView extends View {
    void onGetReservationsResponseSuccess();

    void onGetReservationsResponseError(Throwable error);

    void onMyReservationResponseSuccess();

    void onMyReservationResponseError(Throwable error);
}
