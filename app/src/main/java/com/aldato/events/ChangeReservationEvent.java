/*
 * Wraps one ReservedRoom in a final field, so the reference cannot be reassigned after
 * construction.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.ReservedRoom;

public class ChangeReservationEvent {

    public final ReservedRoom item;


    public ChangeReservationEvent(ReservedRoom reservedRoom)
    {
        this.item=reservedRoom;
    }
}
