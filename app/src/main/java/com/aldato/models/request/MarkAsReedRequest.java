/*
 * Immutable request body built in one constructor call: the int user id is wrapped in a nested
 * UserIdRequest, and the stack id, token and device id are stored as given.
 */
package com.aldato.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarkAsReedRequest {

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    @Expose
    private String stackId;

    @Expose
    private String token;

    @Expose
    private String deviceId;

    public MarkAsReedRequest(int userId, String stackId, String token, String deviceId) {
        this.user = new UserIdRequest(userId);
        this.stackId = stackId;
        this.token = token;
        this.deviceId = deviceId;
    }
}
