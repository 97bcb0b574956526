/*
 * Generic status reply holding a status string, an optional message and per-field error texts in
 * the nested Errors class; the constants give the two status strings "OK" and "NOK" to compare
 * against.
 */
package com.aldato.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class SimpleResponse {

    public static final String OK = "OK";
    public static final String ERROR = "NOK";

    @Expose
    private String status;

    @Expose
    private String message;

    @Expose
    private Errors errors;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Errors getErrors() {
        return errors;
    }

    /**
     * Each field holds the error text for one input and stays null when the response sends nothing
     * for it.
     */
    public static final class Errors {

        @Expose
        public String username;

        @Expose
        public String email;

        @Expose
        public String pincode;

        @SerializedName("deviceId")
        @Expose
        public String deviceId;


    }
}
