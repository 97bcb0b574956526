/*
 * Bundles a login credential pair with a device identifier for Gson serialization; the constructor
 * wraps the room number and password into a UserLogin sent under the JSON key "user".
 */
package com.aldato.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.request.UserLogin;

public final class Authentication {

    @SerializedName("user")
    @Expose
    private UserLogin user;
    @Expose
    private String deviceId;

    public Authentication(int roomNumber, String password, String deviceId) {
        this.user = new UserLogin(roomNumber, password);
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public UserLogin getUser() {
        return user;
    }

    public void setUser(UserLogin user) {
        this.user = user;
    }
}
