/*
 * Callbacks for a search's success or error and for loading state.
 */
package com.aldato.views;

import com.aldato.utils.View;

//region Update View
public interface ReservationUpdateFilterView extends View {

    void onSearchError(Throwable error);

    void onSearchSuccess();

    void showLoading();

    void hideLoading();

}

//endregion
