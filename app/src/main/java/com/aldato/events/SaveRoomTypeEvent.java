/*
 * Holds only a boxed Integer position, which may be null.
 */
package com.aldato.events;

public class SaveRoomTypeEvent {

    public Integer position;

    public SaveRoomTypeEvent(Integer position){
        this.position=position;
    }
}
