/*
 * Pairs the current ReservedRoom with a candidate Room; both fields are final, so the pair stays
 * fixed once built.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.Room;

public class OpenReservationConfirmationEvent {

    public final ReservedRoom currentRoom;
    public final Room newRoom;

    public OpenReservationConfirmationEvent(ReservedRoom currentRoom, Room newRoom) {
        this.currentRoom = currentRoom;
        this.newRoom = newRoom;
    }
}
