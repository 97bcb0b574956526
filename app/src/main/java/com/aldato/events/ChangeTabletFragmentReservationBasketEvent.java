/*
 * Carries a ReservationType together with a list of Rooms.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.ReservationType;
import com.aldato.models.response.reservation.Room;

import java.util.ArrayList;

public class ChangeTabletFragmentReservationBasketEvent {
    public ArrayList<Room> basketList;
    public  ReservationType reservationType;

    /**
     * Keeps the caller's ArrayList itself rather than a copy, so later changes to that list show
     * through basketList.
     */
    public ChangeTabletFragmentReservationBasketEvent(ReservationType reservationType,ArrayList<Room> basketList)
    {
        this.reservationType=reservationType;
        this.basketList=basketList;
    }
}
