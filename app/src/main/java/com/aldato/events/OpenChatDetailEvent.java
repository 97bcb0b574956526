/*
 * Wraps one Message in a final field that cannot be reassigned later.
 */
package com.aldato.events;

import com.aldato.models.response.messages.Message;

public class OpenChatDetailEvent {
    public final Message message;

    public OpenChatDetailEvent(Message message) {
        this.message=message;
    }
}
