/*
 * Query body describing a date range, a department, a reservation type and a room type, plus the
 * nested user id, token and device id. Every field is set through its own setter and stays null
 * otherwise, and Gson skips null fields by default.
 */
package com.aldato.models.request.RoomsGroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.request.UserIdRequest;

public class ReservationFreeGroupRoomsRequest {

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    @Expose
    @SerializedName("dateFrom")
    private Long dateFrom;

    @Expose
    @SerializedName("dateTo")
    private Long dateTo;

    @Expose
    @SerializedName("departmentId")
    private Integer departmentId;

    /**
     * Typed as a String here, while NewReservationsRequest and AddToWaitingRoomRequest send
     * reservationTypeId as an Integer, so a caller holding a numeric id must convert it before
     * calling the setter.
     */
    @Expose
    @SerializedName("reservationTypeId")
    private String reservationTypeId;

    @Expose
    @SerializedName("roomTypeId")
    private Integer roomTypeId;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    private String deviceId;

    public void setUser(UserIdRequest user) {
        this.user = user;
    }

    public void setDateFrom(Long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(Long dateTo) {
        this.dateTo = dateTo;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public void setReservationTypeId(String reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
    }

    public void setRoomTypeId(Integer roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
