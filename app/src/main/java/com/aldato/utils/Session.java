/*
 * Holds the logged-in state: a token, the user and the configuration, each marked @Expose for
 * Gson. There are no setters or constructor parameters, so the fields stay null until something
 * outside the class, such as Gson, fills them.
 */
package com.aldato.utils;

import com.google.gson.annotations.Expose;
import com.aldato.models.Configuration;
import com.aldato.models.User;

public class Session {

    @Expose
    private String token;

    @Expose
    private User user;

    @Expose
    private Configuration configuration;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
