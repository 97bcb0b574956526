/*
 * Pairs an int id with a free-form String of values; neither is validated.
 */
package com.aldato.events;

public class ChangeTabletFragmentEvent {

    public int id;
    public String values;

    public ChangeTabletFragmentEvent(int id,String values)
    {
        this.id=id;
        this.values=values;

    }
}
