/*
 * Holds one Room in a public, non-final field assigned as given by the constructor.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.Room;

public class ChangeTabletFragmentChangeReservationWaitingRoomEvent {
    public Room room;

    public ChangeTabletFragmentChangeReservationWaitingRoomEvent(Room room)
    {
        this.room=room;
    }
}
