/*
 * Reservation form callbacks: setDateFrom and setDateTo push chosen dates, the type lists report
 * loading success or error, and each show method reports one required field as empty.
 */
package com.aldato.views;

import com.aldato.utils.View;

import java.util.Date;

public interface ReservationFragmentView extends View {
    void setDateTo(Date mCalendarDateTo);

    void setDateFrom(Date mCalendarDateFrom);

    void showLoading();

    void hideLoading();

    void onReservationTypesResponseError(Throwable error);

    void onReservationTypesResponseSuccess();

    void onRoomTypesResponseError(Throwable error);

    void onRoomTypesResponseSuccess();

    void showEmptyDepartment();

    void showEmptyReservationType();

    void showEmptyRoomType();

    void showEmptyDateFrom();

    void showEmptyDateTo();


}
