/*
 * Free-room callbacks: the rooms success receives an int count, the groups load has its own pair,
 * and onSearchError takes no Throwable.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface ReservationFreeRoomsFragmentView extends View {
    void showLoading();
    void hideLoading();
    void onGetRoomsResponseSuccess(int rooms);

    void onGetRoomsGroupsResponseSuccess();
    void onGetRoomsResponseError(Throwable error);

    void onGetRoomsGroupsResponseError(Throwable error);

    void onSearchError();
    void onSearchSuccess();
}
