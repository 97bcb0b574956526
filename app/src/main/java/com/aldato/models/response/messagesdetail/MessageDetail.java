/*
 * Gson model wrapping the messages list of a message-detail response.
 */
package com.aldato.models.response.messagesdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageDetail {

    @SerializedName("messages")
    @Expose
    private List<Message> messages = new ArrayList<>();

    public List<Message> getMessages() {
        return messages;
    }
}
