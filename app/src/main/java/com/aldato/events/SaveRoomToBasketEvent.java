/*
 * Pairs a Room with a boxed Integer position, which may be null.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.Room;

public class SaveRoomToBasketEvent {
    public Room item ;
    public Integer position;

    public SaveRoomToBasketEvent(Room item, Integer position){
        this.item=item;
        this.position=position;
    }
}
