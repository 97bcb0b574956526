/*
 * Minimal request body carrying only a token and a device id; Gson can serialize it and it can
 * pass between Android components as a Parcelable, with no getters or setters.
 */
package com.aldato.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class SimpleRequest implements Parcelable {

    public static final Creator<SimpleRequest> CREATOR = new Creator<SimpleRequest>() {
        @Override
        public SimpleRequest createFromParcel(Parcel in) {
            return new SimpleRequest(in);
        }

        @Override
        public SimpleRequest[] newArray(int size) {
            return new SimpleRequest[size];
        }
    };
    @Expose
    private String token;
    /**
     * Package-private unlike token, so classes in this package can read or change it directly.
     */
    @Expose
    String deviceId;

    public SimpleRequest(String token, String deviceId) {
        this.token = token;
        this.deviceId = deviceId;
    }

    /**
     * Reads token and then deviceId, the same order writeToParcel writes them.
     */
    protected SimpleRequest(Parcel in) {
        token = in.readString();
        deviceId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(deviceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
