/*
 * Gson request body that nests an int user id as {"user": {"id": ...}} next to an email, a phone
 * number and a device id, all set once in the constructor and never changed afterwards.
 */
package com.aldato.models.request.ChangePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.request.UserIdRequest;

public class RenewPassword {

    @Expose
    @SerializedName("user")
    private UserIdRequest user;

    @Expose
    private String email;

    @Expose
    private String phone;

    @Expose
    private String deviceId;

    public RenewPassword(int id, String email, String phone, String deviceId) {
        this.user = new UserIdRequest(id);
        this.email = email;
        this.phone = phone;
        this.deviceId = deviceId;
    }
}
