/*
 * Generic server reply read by Gson: a status string, an optional message and per-field error
 * texts, with JSON keys equal to the field names. Callers compare the status against OK or ERROR.
 */
package com.aldato.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.utils.Logger;

public final class ApiResponse {

    public final static String OK = "OK";
    public final static String ERROR = "NOK";

    @Expose
    private String status;
    @Expose
    private String message;

    @Expose
    private Errors errors;

    /**
     * Writes the status to the debug log on every call before returning it.
     */
    public String getStatus() {
        Logger.d("APIRESPONSE getStatus", status);
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Errors getErrors() {
        return errors;
    }

    /**
     * Each field holds the server's error text for that input and stays null when the reply has
     * none for it.
     */
    public static final class Errors {
        @Expose public String email; // incorrect email
        @Expose public String pincode; // incorrect pincode

        @SerializedName("deviceId") @Expose public String deviceId;
        @Expose public String username;
    }
}
