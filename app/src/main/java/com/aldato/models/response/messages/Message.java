/*
 * One entry pairing this package's User with a Message_ body, read from "user" and "message".
 */
package com.aldato.models.response.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {

    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("message")
    @Expose
    private Message_ message;

    public User getUser() {
        return user;
    }

    public Message_ getMessage() {
        return message;
    }
}
