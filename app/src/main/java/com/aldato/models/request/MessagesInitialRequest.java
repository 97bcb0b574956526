/*
 * Request body asking for a user's first messages: the public constructor sets the user id and the
 * limit, while token and deviceId stay null until their setters are called.
 */
package com.aldato.models.request;

import android.os.Parcel;

import com.google.gson.annotations.Expose;

public class MessagesInitialRequest {
    @Expose
    private int limit;
    @Expose
    private String token;
    @Expose
    private String deviceId;
    @Expose
    private UserIdRequest user;

    /**
     * Reads limit, token, deviceId and user in that order, so the parcel must have been written in
     * exactly that order.
     */
    protected MessagesInitialRequest(Parcel in) {
        limit = in.readInt();
        token = in.readString();
        deviceId = in.readString();
        user = in.readParcelable(UserIdRequest.class.getClassLoader());
    }

    public MessagesInitialRequest(int userId, int limit) {
        // Wraps the plain id in a UserIdRequest, which becomes the nested user object.
        this.user = new UserIdRequest(userId);
        this.limit = limit;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
