/*
 * Pairs display text with an untyped Object payload; receivers must cast message themselves.
 */
package com.aldato.events;

public class NotifyUserEvent {
    public final String text;
    public final Object message;

    public NotifyUserEvent(String text, Object message) {
        this.text=text;
        this.message=message;
    }
}
