/*
 * Query for free rooms: a user wrapper, a from/to pair of Long values, optional department,
 * reservation type and room type ids, a token and a device id, set through setters after the empty
 * constructor. Gson serializes the boxed fields, and the Parcel constructor and writeToParcel move
 * all eight values in one shared order.
 */
package com.aldato.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationFreeRoomsRequest implements Parcelable {

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    /**
     * Boxed Long and Integer fields can stay null; Gson's default configuration leaves null fields
     * out of the JSON, so unset filters are simply absent.
     */
    @Expose
    @SerializedName("dateFrom")
    private Long dateFrom;

    @Expose
    @SerializedName("dateTo")
    private Long dateTo;

    @Expose
    @SerializedName("departmentId")
    private Integer departmentId;

    @Expose
    @SerializedName("reservationTypeId")
    private Integer reservationTypeId;

    @Expose
    @SerializedName("roomTypeId")
    private Integer roomTypeId;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    private String deviceId;

    /**
     * Leaves every field null; callers set the ones they need before sending or parceling.
     */
    public ReservationFreeRoomsRequest() {
    }

    /**
     * The nested user comes first and is rebuilt with UserIdRequest's class loader, matching the
     * writeParcelable call at the start of writeToParcel.
     */
    protected ReservationFreeRoomsRequest(Parcel in) {
        user = in.readParcelable(UserIdRequest.class.getClassLoader());
        // readValue pairs with writeValue, which writes a type tag before each value, so null
        // survives the round trip: a request with only dateFrom set reads back dateTo and the
        // three ids as null instead of 0.
        dateFrom = (Long) in.readValue(Long.class.getClassLoader());
        dateTo = (Long) in.readValue(Long.class.getClassLoader());
        departmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        reservationTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        roomTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        token = in.readString();
        deviceId = in.readString();
    }

    public UserIdRequest getUser() {
        return user;
    }

    public void setUser(UserIdRequest user) {
        this.user = user;
    }

    public Long getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Long getDateTo() {
        return dateTo;
    }

    public void setDateTo(Long dateTo) {
        this.dateTo = dateTo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getReservationTypeId() {
        return reservationTypeId;
    }

    public void setReservationTypeId(Integer reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
    }

    public Integer getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(Integer roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor: user, dateFrom, dateTo, departmentId,
     * reservationTypeId, roomTypeId, token, deviceId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeValue(this.dateFrom);
        dest.writeValue(this.dateTo);
        dest.writeValue(this.departmentId);
        dest.writeValue(this.reservationTypeId);
        dest.writeValue(this.roomTypeId);
        dest.writeString(this.token);
        dest.writeString(this.deviceId);
    }

    /**
     * Declared after the methods, but Android finds it by the static name CREATOR, so its position
     * in the class has no effect.
     */
    public static final Creator<ReservationFreeRoomsRequest> CREATOR = new Creator<ReservationFreeRoomsRequest>() {
        @Override
        public ReservationFreeRoomsRequest createFromParcel(Parcel source) {
            return new ReservationFreeRoomsRequest(source);
        }

        @Override
        public ReservationFreeRoomsRequest[] newArray(int size) {
            return new ReservationFreeRoomsRequest[size];
        }
    };
}
