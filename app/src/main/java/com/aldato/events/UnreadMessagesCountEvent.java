/*
 * Holds a boxed Integer counter in a final field; it may be null.
 */
package com.aldato.events;

public class UnreadMessagesCountEvent {
    public final Integer counter;

    public UnreadMessagesCountEvent(Integer counter) {
        this.counter=counter;
    }
}
