/*
 * Request body for fetching messages of one stack: a stack id, a limit, a token, a device id and a
 * user wrapper built from an integer id. The public constructor builds the UserIdRequest from that
 * id. The Parcel constructor and writeToParcel move the five fields in one shared order so the
 * object can cross Android components.
 */
package com.aldato.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.aldato.models.Authentication;

public class MessagesFeedRequest implements Parcelable {
    public static final Creator<MessagesFeedRequest> CREATOR = new Creator<MessagesFeedRequest>() {
        @Override
        public MessagesFeedRequest createFromParcel(Parcel in) {
            return new MessagesFeedRequest(in);
        }

        @Override
        public MessagesFeedRequest[] newArray(int size) {
            return new MessagesFeedRequest[size];
        }
    };
    @Expose
    private String stackId;
    /**
     * A primitive int, so an unset limit is sent as 0 rather than left out of the JSON.
     */
    @Expose
    private int limit;
    @Expose
    private String token;
    @Expose
    private String deviceId;
    @Expose
    private UserIdRequest user;

    protected MessagesFeedRequest(Parcel in) {
        stackId = in.readString();
        limit = in.readInt();
        token = in.readString();
        deviceId = in.readString();
        // The nested user is read last because writeToParcel writes it last, after the four flat
        // fields.
        user = in.readParcelable(Authentication.class.getClassLoader());
    }

    /**
     * The id is not stored directly; it only seeds the UserIdRequest sent under the key "user".
     */
    public MessagesFeedRequest(int id, String stackId, int limit, String token, String deviceId) {
        this.stackId = stackId;
        this.limit = limit;
        this.token = token;
        this.deviceId = deviceId;
        this.user = new UserIdRequest(id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stackId);
        dest.writeInt(limit);
        dest.writeString(token);
        dest.writeString(deviceId);
        // writeParcelable records the class name before the data, and readParcelable needs that
        // name to rebuild the nested object.
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UserIdRequest getUser() {
        return user;
    }

    public void setUser(UserIdRequest user) {
        this.user = user;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStackId() {
        return stackId;
    }

    public void setStackId(String stackId) {
        this.stackId = stackId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
