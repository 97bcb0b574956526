/*
 * Request for the room types of a given reservation type, sent as JSON with the user, the
 * reservationType object, the device id and the session token. Each of the four is set separately
 * through its setter and stays null until then. Unlike GetPriceRequest, it has no chainable
 * setters and no Parcelable support.
 */
package com.aldato.models.request.reservation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.request.UserIdRequest;

public class RoomTypesRequest {

    @SerializedName("user")
    @Expose
    private UserIdRequest user;

    @SerializedName("reservationType")
    @Expose
    private ReservationTypeItem reservationType;

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("token")
    @Expose
    private String token;

    public UserIdRequest getUser() {
        return user;
    }

    public void setUser(UserIdRequest user) {
        this.user = user;
    }

    public ReservationTypeItem getReservationType() {
        return reservationType;
    }

    public void setReservationType(ReservationTypeItem reservationType) {
        this.reservationType = reservationType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
