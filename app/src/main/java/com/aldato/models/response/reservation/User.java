/*
 * Holds a user's credit as read from JSON, and writes it to and rebuilds it from a Parcel.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    @SerializedName("credit")
    @Expose
    private Float credit;

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            User instance = new User();
            // readValue pairs with the writeValue in writeToParcel, so a missing credit comes back
            // null rather than 0.
            instance.credit = (Float) in.readValue(Float.class.getClassLoader());
            return instance;
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public Float getCredit() {
        return credit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(credit);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
