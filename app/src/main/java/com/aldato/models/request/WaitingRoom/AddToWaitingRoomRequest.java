/*
 * Request body with the same shape as NewReservationsRequest: nested user id, reservation type id,
 * a list of reservations, token and device id, each set by its own setter.
 */
package com.aldato.models.request.WaitingRoom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.request.UserIdRequest;

import java.util.ArrayList;

public class AddToWaitingRoomRequest {

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    @Expose
    @SerializedName("reservationTypeId")
    private Integer reservationTypeId;

    /**
     * Reservation here is this package's subclass, which adds nothing, so each entry serializes
     * with the same id, roomId and date keys.
     */
    @Expose
    @SerializedName("reservations")
    private ArrayList<Reservation> reservations;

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

    public void setReservations(ArrayList<Reservation> reservations) {
        this.reservations = reservations;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
