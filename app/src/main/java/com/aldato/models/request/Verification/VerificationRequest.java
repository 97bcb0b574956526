/*
 * Request body holding this package's User, filled with the two given strings through setMID and
 * setNID, plus a device id.
 */
package com.aldato.models.request.Verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationRequest {

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    private String deviceId;

    public VerificationRequest(String mid, String nid, String deviceId) {
        this.user = new User();
        user.setMID(mid);
        user.setNID(nid);
        this.deviceId = deviceId;
    }
}
