package com.aldato.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class MessagesInitialRequest implements Parcelable {
    public static final Creator<MessagesInitialRequest> CREATOR = new Creator<MessagesInitialRequest>() {
        @Override
        public MessagesInitialRequest createFromParcel(Parcel in) {
            return new MessagesInitialRequest(in);
        }

        @Override
        public MessagesInitialRequest[] newArray(int size) {
            return new MessagesInitialRequest[size];
        }
    };
    @Expose
    private int limit;
    @Expose
    private String token;
    @Expose
    private String deviceId;
    @Expose
    private UserIdRequest user;

    protected MessagesInitialRequest(Parcel in) {
        limit = in.readInt();
        token = in.readString();
        deviceId = in.readString();
        user = in.readParcelable(UserIdRequest.class.getClassLoader());
    }

    public MessagesInitialRequest(int userId, int limit) {
        this.user = new UserIdRequest(userId);
        this.limit = limit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(limit);
        dest.writeString(token);
        dest.writeString(deviceId);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
