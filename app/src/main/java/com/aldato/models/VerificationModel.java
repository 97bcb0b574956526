/*
 * Read-only verification record with an id, two identifier strings and a device id. Its only
 * constructor reads from a Parcel, no setters exist, and writeToParcel writes the four fields in
 * the order that constructor reads them.
 */
package com.aldato.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class VerificationModel implements Parcelable {

    public static final Creator<VerificationModel> CREATOR = new Creator<VerificationModel>() {
        @Override
        public VerificationModel createFromParcel(Parcel in) {
            return new VerificationModel(in);
        }

        @Override
        public VerificationModel[] newArray(int size) {
            return new VerificationModel[size];
        }
    };

    @Expose
    private int id;

    @Expose
    private String mid;

    @Expose
    private String nid;

    /**
     * Unlike the deviceId fields elsewhere, Gson's default naming maps this field to the key
     * "device_id"; getDeviceId returns it.
     */
    @Expose
    private String device_id;

    /**
     * Reads id, mid, nid and device_id in the same order writeToParcel writes them.
     */
    protected VerificationModel(Parcel in) {
        id = in.readInt();
        mid = in.readString();
        nid = in.readString();
        device_id = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public String getNid() {
        return nid;
    }

    public String getDeviceId() {
        return device_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(mid);
        dest.writeString(nid);
        dest.writeString(device_id);
    }
}
