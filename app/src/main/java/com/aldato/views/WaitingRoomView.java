/*
 * Waiting room view contract reporting success or failure of loading the waiting room.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface WaitingRoomView extends View {
    void onGetWaitingRoomResponseSuccess();
    void onGetWaitingRoomResponseError(Throwable error);
}
