/*
 * View contract for the reservation waiting room: price loading indicators, plus success and error
 * callbacks for the room-type and price requests.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface ReservationWaitingRoomView extends View {
    void showPriceLoading();
    void hidePriceLoading();
    void hidePriceLoader();

    void onRoomTypesResponseSuccess();
    void onRoomTypesResponseError(Throwable error);

    void onGetPriceResponseSuccess();
    void onGetPriceResponseError(Throwable error);
}
