/*
 * Holds one Room in a public field the constructor assigns.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.Room;

public class RemoveFromWaitingRoomEvent {

    public Room item ;

    public RemoveFromWaitingRoomEvent(Room item){
        this.item=item;
    }
}
