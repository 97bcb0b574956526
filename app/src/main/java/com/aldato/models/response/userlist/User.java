/*
 * Gson wrapper that maps a JSON object of the form {"user": {...}} onto a single User_ instance.
 */
package com.aldato.models.response.userlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User
{

    /**
     * Stays null when the key is absent from the payload.
     */
    @SerializedName("user")
    @Expose
    private User_ user;

    /**
     * 
     * @return
     *     The user
     */
    public User_ getUser() {
        return user;
    }

    /**
     * 
     * @param user
     *     The user
     */
    public void setUser(User_ user) {
        this.user = user;
    }

}
