/*
 * Bundles the existing ReservedRoom, the replacement Room and the ReservationType into one object
 * whose public fields are not final.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.ReservedRoom;
import com.aldato.models.response.reservation.Room;

public class ChangeTabletFragmentChangeReservationConfirmEvent {
    public ReservedRoom reservedroom;
    public Room newroom;
    public ReservationType reservationType;


    /**
     * Stores each argument as given without null checks, so receivers must handle null fields.
     */
    public ChangeTabletFragmentChangeReservationConfirmEvent(ReservedRoom reservedroom, Room newroom, ReservationType reservationType)
    {
        this.reservedroom=reservedroom;
        this.newroom=newroom;
        this.reservationType=reservationType;
    }
}
