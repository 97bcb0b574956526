/*
 * Request body that Gson writes under the keys user, responseUrl, token and deviceId. It has
 * setters only, so callers fill it field by field before sending. A field left unset is null, and
 * Gson's default settings leave it out of the JSON.
 */
package com.aldato.modelsNew.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.modelsNew.User;

public class CreditRechargeResponseRequest {

    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("responseUrl")
    @Expose
    private String responseUrl;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    public void setUser(User user) {
        this.user = user;
    }

    public void setResponseUrl(String responseUrl) {
        this.responseUrl = responseUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
