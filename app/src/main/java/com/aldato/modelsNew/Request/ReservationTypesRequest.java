/*
 * Request body for asking which reservation types apply: user id, department id, token and device
 * id, each under its @SerializedName key. It is filled only through setters, as
 * ReservationCalendarRoomServicePresenter does. Unset fields stay null, and Gson's default
 * settings drop them from the JSON.
 */
package com.aldato.modelsNew.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.modelsNew.Department;
import com.aldato.modelsNew.User;

public class ReservationTypesRequest {

    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("department")
    @Expose
    private Department department;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    public void setUser(User user) {
        this.user = user;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
