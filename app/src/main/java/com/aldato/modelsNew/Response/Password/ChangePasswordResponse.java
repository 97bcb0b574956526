package com.aldato.modelsNew.Response.Password;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of user/password-change; a success status is all the app needs from it.
 */
public class ChangePasswordResponse {

    @SerializedName("status")
    @Expose
    private String status;
}
