/*
 * Reservation entry with id, room id and date, serialized by Gson and passed through Android
 * parcels. All three are boxed Integers, so any may be null; writeValue and readValue carry those
 * nulls intact across a parcel.
 */
package com.aldato.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reservation implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("roomId")
    private Integer roomId;
    /**
     * Held as an Integer while other requests here send Long dates, so whatever unit callers use
     * must fit in 32 bits.
     */
    @Expose
    @SerializedName("date")
    private Integer date;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(roomId);
        dest.writeValue(date);
    }

    public static final Creator<Reservation> CREATOR = new Creator<Reservation>() {
        @Override
        public Reservation createFromParcel(Parcel in) {
            // Fields are read back in the same id, roomId, date order that writeToParcel writes
            // them; the Integer casts rely on that order.
            Reservation instance = new Reservation();
            instance.id = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.roomId = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.date = (Integer) in.readValue(Integer.class.getClassLoader());
            return instance;
        }

        @Override
        public Reservation[] newArray(int size) {
            return new Reservation[size];
        }
    };
}
