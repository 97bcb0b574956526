/*
 * Holds one ReservedRoom in a public mutable field that the constructor sets without checking for
 * null.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.ReservedRoom;

public class ChangeTabletFragmentChangeReservationEvent {
    public ReservedRoom reservedroom;

    public ChangeTabletFragmentChangeReservationEvent(ReservedRoom reservedroom)
    {
        this.reservedroom=reservedroom;
    }
}
