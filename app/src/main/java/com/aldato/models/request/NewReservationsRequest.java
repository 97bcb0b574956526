/*
 * Request body that submits several Reservation entries at once under one reservation type id,
 * with the nested user id, token and device id alongside; each field is set separately and stays
 * null until then.
 */
package com.aldato.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewReservationsRequest {

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    @Expose
    @SerializedName("reservationTypeId")
    private Integer reservationTypeId;

    @Expose
    @SerializedName("reservations")
    private List<Reservation> reservations;

    @Expose
    private String token;

    @Expose
    private String deviceId;

    public void setUser(UserIdRequest user) {
        this.user = user;
    }

    public void setReservationTypeId(Integer reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
    }

    /**
     * The list reference is stored as given, so changes the caller makes to it afterwards still
     * show up when Gson serializes this object.
     */
    public void setReservations(List<Reservation> reservations) {
        this.reservations = reservations;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
