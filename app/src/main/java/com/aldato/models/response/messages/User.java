/*
 * Minimal user for message entries: a boxed Integer id, null when absent, and a username.
 */
package com.aldato.models.response.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("username")
    @Expose
    private String username;

    public Integer getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
