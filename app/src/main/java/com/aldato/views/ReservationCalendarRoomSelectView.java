/*
 * Adds a second success and error pair beside the inherited View ones.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface ReservationCalendarRoomSelectView extends View {
    void onError(Throwable error);
    void onSuccess();
}
