/*
 * Holds one Room in a public mutable field set by the constructor.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.Room;

public class FreeWaitingRoomReservationEvent {
    public Room room;

    public FreeWaitingRoomReservationEvent(Room room)
    {
        this.room=room;
    }
}
