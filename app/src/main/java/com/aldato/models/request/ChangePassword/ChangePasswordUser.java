/*
 * Plain holder for the user id, the current PIN and the new PIN, serialized under the keys id,
 * originalPin and newPin.
 */
package com.aldato.models.request.ChangePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordUser {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("originalPin")
    @Expose
    private Integer originalPin;
    @SerializedName("newPin")
    @Expose
    private Integer newPin;

    /**
     * Values are stored as given. These boxed fields may be null, and Gson leaves null fields out
     * of the JSON by default, so a null PIN is simply absent from the body.
     */
    public ChangePasswordUser(Integer id, Integer originalPin, Integer newPin) {
        this.id = id;
        this.originalPin = originalPin;
        this.newPin = newPin;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOriginalPin() {
        return originalPin;
    }

    public void setOriginalPin(Integer originalPin) {
        this.originalPin = originalPin;
    }

    public Integer getNewPin() {
        return newPin;
    }

    public void setNewPin(Integer newPin) {
        this.newPin = newPin;
    }

}
