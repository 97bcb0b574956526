/*
 * Change to one reservation, identified by id, carrying a date, a room id and a reservation type
 * id, all as nullable Integers with explicit JSON keys. It is built either with all four values or
 * from a Parcel, and every field has a setter.
 */
package com.aldato.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservationUpdate implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * The date is an Integer here, so its value must fit in 32 bits, unlike the Long dates of
     * ReservationFreeRoomsRequest.
     */
    @Expose
    @SerializedName("date")
    private Integer date;
    @Expose
    @SerializedName("roomId")
    private Integer roomId;
    @Expose
    @SerializedName("reservationTypeId")
    private Integer reservationTypeId;

    /**
     * Any argument may be null; Gson's default configuration then omits that key from the JSON.
     */
    public ReservationUpdate(Integer id, Integer date, Integer roomId, Integer reservationTypeId) {
        this.id = id;
        this.date = date;
        this.roomId = roomId;
        this.reservationTypeId = reservationTypeId;
    }

    /**
     * Uses readValue for every field so that a null written by writeToParcel comes back as null;
     * the reads follow writeToParcel's order: id, date, roomId, reservationTypeId.
     */
    protected ReservationUpdate(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        date = (Integer) in.readValue(Integer.class.getClassLoader());
        roomId = (Integer) in.readValue(Integer.class.getClassLoader());
        reservationTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDate() {
        return date;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public Integer getReservationTypeId() {
        return reservationTypeId;
    }

    public void setReservationTypeId(Integer reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.date);
        dest.writeValue(this.roomId);
        dest.writeValue(this.reservationTypeId);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<ReservationUpdate> CREATOR = new Creator<ReservationUpdate>() {
        @Override
        public ReservationUpdate createFromParcel(Parcel source) {
            return new ReservationUpdate(source);
        }

        @Override
        public ReservationUpdate[] newArray(int size) {
            return new ReservationUpdate[size];
        }
    };
}
