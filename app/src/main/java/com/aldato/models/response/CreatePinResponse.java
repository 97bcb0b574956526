/*
 * Reply to a PIN creation call, holding a status and a token. Gson reads it from JSON, and as a
 * Parcelable it can pass between Android components.
 */
package com.aldato.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public final class CreatePinResponse implements Parcelable {

    @Expose private String status;

    @Expose private String token;

    /**
     * Sets only the token, so status stays null.
     */
    public CreatePinResponse(String token) {
        this.token = token;
    }


    /**
     * Reads status and then token, the same order writeToParcel writes them.
     */
    protected CreatePinResponse(Parcel in) {
        status = in.readString();
        token = in.readString();
    }

    public String getStatus() { return status; }

    public String getToken() { return token; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(token);
    }

    public static final Creator<CreatePinResponse> CREATOR = new Creator<CreatePinResponse>() {
        @Override
        public CreatePinResponse createFromParcel(Parcel in) { return new CreatePinResponse(in); }

        @Override
        public CreatePinResponse[] newArray(int size) { return new CreatePinResponse[size]; }
    };
}
