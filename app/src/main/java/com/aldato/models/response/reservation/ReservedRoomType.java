/*
 * Room type id and name, read by Gson, changeable through setters and carried between components
 * as a Parcelable.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReservedRoomType implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public static final Parcelable.Creator<ReservedRoomType> CREATOR = new Parcelable.Creator<ReservedRoomType>() {
        @Override
        public ReservedRoomType createFromParcel(Parcel in) {
            // Reads id and then name, matching writeToParcel's order; both go through readValue,
            // so a null id or name survives the round trip.
            ReservedRoomType instance = new ReservedRoomType();
            instance.id = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.name = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        @Override
        public ReservedRoomType[] newArray(int size) {
            return new ReservedRoomType[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeInt because id is a boxed Integer that may be null;
        // writeInt would unbox it and throw NullPointerException.
        dest.writeValue(id);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
