/*
 * Holds one Room in a final field fixed when the object is built.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.Room;

public class DeleteReservationDialogEvent {
    public final Room room;

    public DeleteReservationDialogEvent(Room room){
        this.room=room;
    }
}
