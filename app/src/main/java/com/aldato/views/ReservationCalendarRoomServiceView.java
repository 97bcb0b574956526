/*
 * The reservation type success callback receives the loaded ReservationType list itself, and a
 * general success and error pair sits beside it.
 */
package com.aldato.views;

import com.aldato.models.response.reservation.ReservationType;
import com.aldato.utils.View;

import java.util.List;

public interface ReservationCalendarRoomServiceView extends View {
    void onReservationTypesResponseSuccess(List<ReservationType> items);
    void onReservationTypesResponseError(Throwable error);
    void onError(Throwable error);
    void onSuccess();
}
