package com.aldato.models.response.messagesdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of chatzone/chat/additional: the messages of one conversation.
 */
public class MessageDetail {

    @SerializedName("messages")
    @Expose
    private List<Message> messages = new ArrayList<>();

    public List<Message> getMessages() {
        return messages;
    }
}
