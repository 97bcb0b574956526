/*
 * Pairs a boxed Integer id, which may be null, with the Room concerned.
 */
package com.aldato.events;

import com.aldato.models.response.reservation.Room;

public class RemoveFromBasketEvent {
    public final Integer id;
    public final Room room;

   public RemoveFromBasketEvent(Integer id, Room room) {
       this.id=id;
       this.room=room;
   }
}
