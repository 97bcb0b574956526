/*
 * Request body carrying a nested user id, a date as a Long, a token and a device id, set one by
 * one through setters. Fields left unset remain null and are omitted by Gson's default settings.
 */
package com.aldato.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeRoomsGroupByDepartmentRequest {

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    @Expose
    @SerializedName("date")
    private Long date;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    private String deviceId;

    public void setUser(UserIdRequest user) {
        this.user = user;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
