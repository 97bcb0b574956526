/*
 * Response wrapping a list of Message entries under "messages", empty rather than null when the
 * key is absent.
 */
package com.aldato.models.response.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatMessage {

    @SerializedName("messages")
    @Expose
    private List<Message> messages = new ArrayList<>();

    public List<Message> getMessages() {
        return messages;
    }
}
