/*
 * Callbacks for loading waiting room groups and free rooms, each with success and error, plus
 * refresh, search outcome and loading state.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface ReservationPlaceFragmentView extends View {
    void showLoading();

    void hideLoading();

    void onGetWaitingRoomGroupsResponseSuccess();

    void onGetWaitingRoomGroupsResponseError(Throwable error);

    void refresh();

    void onSearchError();

    void onSearchSuccess();

    void onGetFreeRoomResponseSuccess();

    void onGetFreeRoomResponseError(Throwable error);
}
