/*
 * Dashboard callbacks: results of the reservations load and of a search, each as success and
 * error, plus loading state.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface ReservationDashboardFragmentView extends View {
    void onGetReservationsResponseSuccess();
    void onGetReservationsResponseError(Throwable error);

    void onSearchError(Throwable error);
    void onSearchSuccess();

    void showLoading();

    void hideLoading();
}
