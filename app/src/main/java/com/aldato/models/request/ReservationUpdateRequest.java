/*
 * Request body wrapping a ReservationUpdate under "reservation" together with the nested user id,
 * token and device id, each set through its own setter. Anything left unset stays null and Gson
 * omits it by default.
 */
package com.aldato.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationUpdateRequest {

    @Expose
    @SerializedName("reservation")
    private ReservationUpdate reservation;

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    @Expose
    private String token;

    @Expose
    private String deviceId;

    public void setReservation(ReservationUpdate reservation) {
        this.reservation = reservation;
    }

    public void setUser(UserIdRequest user) {
        this.user = user;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
