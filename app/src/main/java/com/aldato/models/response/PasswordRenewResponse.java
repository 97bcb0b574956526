/*
 * Reply to a password renewal, holding a status, a message, a token and an errors object of type
 * ReportProblemResponse.Errors, filled by Gson and compared against OK or ERROR. Only the status,
 * message and token go through the Parcel, in that order, so errors is null after a Parcel round
 * trip. The status and message getters write their value to the debug log each time they are
 * called.
 */
package com.aldato.models.response;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.aldato.utils.Logger;

public class PasswordRenewResponse implements Parcelable {

    public final static String OK = "OK";
    public final static String ERROR = "NOK";

    @Expose
    private String status;

    @Expose private String message;

    @Expose private String token;

    @Expose private ReportProblemResponse.Errors errors;

    /**
     * Sets only the token, so the other fields stay null until a setter runs.
     */
    public PasswordRenewResponse(String token) {
        this.token = token;
    }

    protected PasswordRenewResponse(Parcel in) {
        status = in.readString();
        message = in.readString();
        token = in.readString();
    }

    public static final Creator<PasswordRenewResponse> CREATOR = new Creator<PasswordRenewResponse>() {
        @Override
        public PasswordRenewResponse createFromParcel(Parcel in) { return new PasswordRenewResponse(in); }

        @Override
        public PasswordRenewResponse[] newArray(int size) { return new PasswordRenewResponse[size]; }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(message);
        dest.writeString(token);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * The log tags here are longer than the 23 characters Android lint accepts for a log tag, so
     * the check is suppressed.
     */
    @SuppressLint("LongLogTag")
    public String getStatus() {
        Logger.d("PasswordRenewResponse getStatus", status);
        return status;
    }

    public void setStatus(String status) {this.status = status; }

    @SuppressLint("LongLogTag")
    public String getMessage() {
        Logger.d("PasswordRenewResponse getMessage", message);
        return message;
    }

    public void setMessage(String message) { this.message = message; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public ReportProblemResponse.Errors getErrors() { return errors; }

    public void setErrors(ReportProblemResponse.Errors errors) { this.errors = errors; }
}
