/*
 * Holds a password-renew reply: a status, token and message, plus an Errors object with per-field
 * error texts, all marked @Expose for Gson. The reply travels between Android components as a
 * Parcelable. The three strings go into the parcel as strings and Errors as a Serializable, in one
 * fixed order that the parcel constructor must mirror. The status, message and errors getters each
 * write their value to the debug log under one tag before returning it.
 */
package com.aldato.network.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.utils.Logger;

public final class PasswordRenewResponse implements Parcelable {

    /**
     * Status values the reply can be compared against. Note that the error value is "NOK", not
     * "ERROR".
     */
    public static final String OK = "OK";
    public static final String ERROR = "NOK";

    @Expose
    private String status;

    @Expose
    private String token;

    @Expose
    private String message;

    @Expose
    private Errors errors;


    public PasswordRenewResponse(String status,String token,String message,Errors errors) {
        this.status = status;
        this.token = token;
        this.message = message;
        this.errors = errors;
    }

    /**
     * Read order must match writeToParcel: status, token and message as strings, then errors as a
     * Serializable cast back to Errors.
     */
    protected PasswordRenewResponse(Parcel in) {
        status = in.readString();
        token = in.readString();
        message = in.readString();
        errors = (Errors) in.readSerializable();
    }

    public static final Creator<PasswordRenewResponse> CREATOR = new Creator<PasswordRenewResponse>() {
        @Override
        public PasswordRenewResponse createFromParcel(Parcel in) {
            return new PasswordRenewResponse(in);
        }

        @Override
        public PasswordRenewResponse[] newArray(int size) {
            return new PasswordRenewResponse[size];
        }
    };

    /**
     * Static accessors that return the constants, so callers can read them through a method
     * instead of the fields.
     */
    public static String getOK() {
        return OK;
    }

    public static String getERROR() {
        return ERROR;
    }

    /**
     * Logs the raw status under the tag PASSWORDRENEWRESPONSE on every call, then returns it
     * unchanged.
     */
    public String getStatus() {
        Logger.d("PASSWORDRENEWRESPONSE",status);
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        Logger.d("PASSWORDRENEWRESPONSE",message);
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Errors getErrors() {
        // String.valueOf turns a null errors object into the text "null" before it is logged.
        Logger.d("PASSWORDRENEWRESPONSE",String.valueOf(errors));
        return errors;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(token);
        dest.writeString(message);
        // Errors is written with writeSerializable because it implements java.io.Serializable
        // rather than Parcelable.
        dest.writeSerializable(errors);
    }

    /**
     * Per-field error texts, one for each input the renew form can reject. A field is left null
     * when the reply has no error for it.
     */
    public static final class Errors implements java.io.Serializable {

        @Expose
        public String username;

        @Expose
        public String email;

        @Expose
        public String pincode;

        /**
         * The JSON name is set explicitly to deviceId, matching the field name, so renaming the
         * field does not change the wire name.
         */
        @SerializedName("deviceId")
        @Expose
        public String deviceId;

    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
