/*
 * Response wrapper holding a status string and a User, populated by Gson from the keys "status"
 * and "user".
 */
package com.aldato.models;

import com.google.gson.annotations.Expose;

public class UserJson {

    @Expose
    private String status;

    @Expose
    private User user;

    public String getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

}
