/*
 * Request body nesting a UserLogin built from only the id and pin under "user", plus a device id.
 */
package com.aldato.models.request.PinCreate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.request.UserLogin;

public class PinCreate {

    @Expose
    @SerializedName("user")
    private UserLogin user;

    @Expose
    private String deviceId;

    public PinCreate(int id, String pin, String deviceId) {
        this.user = new UserLogin(id, pin);
        this.deviceId = deviceId;
    }
}
