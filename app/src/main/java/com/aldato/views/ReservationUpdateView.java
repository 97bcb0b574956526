/*
 * Reservation update callbacks: search outcome, setDateFrom and setDateTo for chosen dates,
 * setRoomType with no argument, and the room type load's success or error.
 */
package com.aldato.views;

import com.aldato.utils.View;

import java.util.Date;

//region Update View
public interface ReservationUpdateView extends View {

    void onSearchError(Throwable error);

    void onSearchSuccess();

    void setDateTo(Date mCalendarDateTo);

    void setDateFrom(Date mCalendarDateFrom);

    void showLoading();

    void hideLoading();

    void setRoomType();

    void onRoomTypesResponseError(Throwable error);

    void onRoomTypesResponseSuccess();
}

//endregion
