/*
 * Carries a phone number, email and device identifier, each set separately, that Gson can
 * serialize and that can pass between Android components as a Parcelable.
 */
package com.aldato.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public final class PasswordRenewModel implements Parcelable {


    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<PasswordRenewModel> CREATOR = new Creator<PasswordRenewModel>() {
        @Override
        public PasswordRenewModel createFromParcel(Parcel in) {
            return new PasswordRenewModel(in);
        }

        @Override
        public PasswordRenewModel[] newArray(int size) {
            return new PasswordRenewModel[size];
        }
    };

    @Expose
    private String phone;

    @Expose
    private String email;

    @Expose
    private String deviceId;

    public PasswordRenewModel() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: phone, email, deviceId;
     * reordering either side would put values into the wrong fields.
     */
    protected PasswordRenewModel(Parcel in) {
        phone = in.readString();
        email = in.readString();
        deviceId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(deviceId);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
