/*
 * Wraps the single user object of a JSON reply under the key "user", readable only through
 * getUser.
 */
package com.aldato.models.response.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimpleUserResponse {

    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }
}
