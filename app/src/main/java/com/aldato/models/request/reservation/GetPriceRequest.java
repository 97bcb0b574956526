/*
 * Request for a price quote that carries the user, a reservation type id, a list of Reservation
 * entries, the device id and the session token, serialized by Gson under the keys shown. Fields
 * are filled either through setters or through the chainable with methods, which return the same
 * instance. The class also implements Parcelable so the request can pass between Android
 * components. writeToParcel and the CREATOR must handle fields in the same order.
 */
package com.aldato.models.request.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.request.Reservation;
import com.aldato.models.request.UserIdRequest;

import java.util.ArrayList;
import java.util.List;

public class GetPriceRequest implements Parcelable {

    @SerializedName("user")
    @Expose
    private UserIdRequest user;

    @SerializedName("reservationTypeId")
    @Expose
    private Integer reservationTypeId;

    /**
     * Starts null, not empty. The Rooms accessors read and write this list, which is sent under
     * the key reservations.
     */
    @SerializedName("reservations")
    @Expose
    private List<Reservation> reservations = null;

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

    public GetPriceRequest withUser(UserIdRequest user) {
        this.user = user;
        return this;
    }

    public Integer getReservationTypeId() {
        return reservationTypeId;
    }

    public void setReservationTypeId(Integer reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
    }

    public GetPriceRequest withReservationTypeId(Integer reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
        return this;
    }

    public List<Reservation> getRooms() {
        return reservations;
    }

    public void setRooms(List<Reservation> reservations) {
        this.reservations = reservations;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the request.
     */
    public GetPriceRequest withRooms(List<Reservation> reservations) {
        this.reservations = reservations;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public GetPriceRequest withDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public GetPriceRequest withToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * No-argument constructor used by createFromParcel, which creates the instance first and then
     * assigns each field directly.
     */
    public GetPriceRequest() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is user, reservationTypeId, reservations, deviceId, token. createFromParcel reads
        // in exactly this order, and changing one side without the other would put values into the
        // wrong fields or fail the casts.
        dest.writeValue(user);
        dest.writeValue(reservationTypeId);
        dest.writeList(reservations);
        dest.writeValue(deviceId);
        dest.writeValue(token);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GetPriceRequest> CREATOR = new Parcelable.Creator<GetPriceRequest>() {
        @Override
        public GetPriceRequest createFromParcel(Parcel in) {
            GetPriceRequest instance = new GetPriceRequest();
            instance.user = (UserIdRequest) in.readValue(UserIdRequest.class.getClassLoader());
            instance.reservationTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
            // readList fills an existing list, so one must be there first
            instance.reservations = new ArrayList<>();
            in.readList(instance.reservations, Reservation.class.getClassLoader());
            instance.deviceId = (String) in.readValue(String.class.getClassLoader());
            instance.token = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public GetPriceRequest[] newArray(int size) {
            return new GetPriceRequest[size];
        }
    };

}
