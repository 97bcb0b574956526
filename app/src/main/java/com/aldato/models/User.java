/*
 * Holds a user's id, username and notification channel, marked for Gson with @Expose and passed
 * between Android components as a Parcelable.
 */
package com.aldato.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class User implements Parcelable {

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Expose
    private int id;

    @Expose
    private String username;

    @Expose
    private String notificationChannel;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, an int and then two
     * strings; changing one order without the other mixes the values up.
     */
    protected User(Parcel in) {
        id = in.readInt();
        username = in.readString();
        notificationChannel = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNotificationChannel() {
        return notificationChannel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order as id, username, channel to match the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(username);
        dest.writeString(notificationChannel);
    }
}
