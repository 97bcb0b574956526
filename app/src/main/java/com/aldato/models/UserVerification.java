/*
 * Mutable verification payload with an integer id, two identifier strings, a device id, pin, phone
 * and email, created empty and filled through setters. Gson serializes the fields, and Parcelable
 * lets the object travel between Android components. The Parcel constructor and writeToParcel must
 * keep the same seven-field order.
 */
package com.aldato.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserVerification implements Parcelable {

    public static final Creator<UserVerification> CREATOR = new Creator<UserVerification>() {
        @Override
        public UserVerification createFromParcel(Parcel in) {
            return new UserVerification(in);
        }

        @Override
        public UserVerification[] newArray(int size) {
            return new UserVerification[size];
        }
    };
    @Expose
    private int id;
    @Expose
    private String mID;
    @Expose
    private String nID;
    /**
     * The annotation repeats the field name, so the key stays "deviceId" even if the field is
     * renamed.
     */
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    @Expose
    private String pin;
    @Expose
    private String phone;
    @Expose
    private String email;

    public UserVerification() {
    }

    /**
     * Reads one int and then six strings, in the order writeToParcel writes them; any reordering
     * misassigns fields, for example pin and phone would swap.
     */
    protected UserVerification(Parcel in) {
        id = in.readInt();
        mID = in.readString();
        nID = in.readString();
        deviceId = in.readString();
        pin = in.readString();
        phone = in.readString();
        email = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMid() {
        return mID;
    }

    public void setMid(String mid) {
        this.mID = mid;
    }

    public String getNid() {
        return nID;
    }

    public void setNid(String nid) {
        this.nID = nid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so unset strings round-trip as null, while id always round-trips
     * as an int, 0 if it was never set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(mID);
        dest.writeString(nID);
        dest.writeString(deviceId);
        dest.writeString(pin);
        dest.writeString(phone);
        dest.writeString(email);
    }
}
