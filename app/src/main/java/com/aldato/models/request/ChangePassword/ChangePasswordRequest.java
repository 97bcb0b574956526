/*
 * Builds the body of a PIN change call from stored preferences. The nested user part carries the
 * id and both PINs, and the session token and device id sit alongside it, ready for Gson to turn
 * into JSON.
 */
package com.aldato.models.request.ChangePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.utils.Preferences;

public class ChangePasswordRequest {

    @SerializedName("user")
    @Expose
    private ChangePasswordUser user;
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * With no SerializedName, Gson writes this under its field name, deviceId. No getter or setter
     * reaches it.
     */
    @Expose
    private String deviceId;

    /**
     * The new PIN comes first here, but ChangePasswordUser takes the original first, so the two
     * swap places when passed on. Each int is boxed to Integer.
     */
    public ChangePasswordRequest(Preferences preferences, int newpin, int originalpin) {
        user = new ChangePasswordUser(
                preferences.getId(),
                originalpin,
                newpin
        );
        token = preferences.getToken();
        deviceId = Preferences.getDeviceId();
    }

    public ChangePasswordUser getUser() {
        return user;
    }

    public void setUser(ChangePasswordUser user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
