/*
 * Fixed request body built in the constructor: the int id becomes a nested UserIdRequest under
 * "user", beside the report text, an email and a device id.
 */
package com.aldato.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportProblemRequest {

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    @Expose
    private String text;

    @Expose
    private String email;

    @Expose
    private String deviceId;

    public ReportProblemRequest(int id, String text, String email, String deviceId) {
        this.user = new UserIdRequest(id);
        this.text = text;
        this.email = email;
        this.deviceId = deviceId;
    }
}
