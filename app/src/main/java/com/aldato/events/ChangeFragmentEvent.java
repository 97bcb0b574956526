/*
 * Carries a single int id fixed at construction, so it can never be null.
 */
package com.aldato.events;

public class ChangeFragmentEvent {

    public final int id;

    public ChangeFragmentEvent(int id)
    {
        this.id=id;
    }
}
