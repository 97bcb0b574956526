/*
 * Callback that receives the ReservedRoom of the row that was clicked.
 */
package com.aldato.adapters;

import com.aldato.models.response.reservation.ReservedRoom;

public interface ReservedRoomRowClickListener {

    void onClick(ReservedRoom reservedRoom);
}
