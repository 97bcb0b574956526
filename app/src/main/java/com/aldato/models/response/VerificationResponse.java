/*
 * Holds a verification reply (status, token, user and errors) that Gson can fill from JSON and
 * that Android can pass in a Parcel. Parcelling writes and reads status, token and user in the
 * same order, and errors is not carried across.
 */
package com.aldato.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.aldato.models.User;
import com.aldato.utils.Logger;

public class VerificationResponse implements Parcelable {

    @Expose
    private String status;

    @Expose
    private String token;

    @Expose
    private ApiResponse.Errors errors;

    @Expose
    @SerializedName("user")
    private User user;

    /**
     * Builds a reply locally, leaving status and errors null.
     */
    public VerificationResponse(String token, User user){
        this.token = token;
        this.user = user;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, or values land in the wrong
     * fields.
     */
    protected VerificationResponse(Parcel in) {
        status = in.readString();
        token = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<VerificationResponse> CREATOR = new Creator<VerificationResponse>() {
        @Override
        public VerificationResponse createFromParcel(Parcel in) {
            return new VerificationResponse(in);
        }

        @Override
        public VerificationResponse[] newArray(int size) {
            return new VerificationResponse[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    /**
     * Logs the errors value on each call, printing "null" when no errors were set.
     */
    public ApiResponse.Errors getErrors() {
        Logger.d("VERIFI",String.valueOf(errors));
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
        // The user is written with its own class name, so reading it back needs User's class
        // loader.
        dest.writeParcelable(user, flags);
    }
}
