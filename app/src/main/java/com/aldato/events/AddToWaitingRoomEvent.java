/*
 * Holds one Room reference, set by the constructor and publicly replaceable.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.Room;

public class AddToWaitingRoomEvent {
    public Room item ;

    public AddToWaitingRoomEvent(Room item){
        this.item=item;
    }
}
