/*
 * Pairs a current ReservedRoom with a new Room as the non-tablet confirmation type does, but adds
 * a ReservationType; all three fields are final and set once.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.Room;

public class OpenTabletReservationConfirmationEvent {

    public final ReservedRoom currentRoom;
    public final Room newRoom;
    public final ReservationType reservationType;

    /**
     * No argument is checked, so any of the three final fields may be null.
     */
    public OpenTabletReservationConfirmationEvent(ReservedRoom currentRoom, Room newRoom, ReservationType reservationType) {
        this.currentRoom = currentRoom;
        this.newRoom = newRoom;
        this.reservationType = reservationType;

    }
}
