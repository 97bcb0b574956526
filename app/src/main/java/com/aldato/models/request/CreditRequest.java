/*
 * Mutable request body with a nested user id, an amount, a token and a device id, each filled by
 * its own setter; fields never set stay null, and Gson leaves null fields out of the JSON by
 * default.
 */
package com.aldato.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditRequest {

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    @Expose
    private Integer amount;

    @Expose
    private String token;

    @Expose
    private String deviceId;

    public void setUser(UserIdRequest user) {
        this.user = user;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
