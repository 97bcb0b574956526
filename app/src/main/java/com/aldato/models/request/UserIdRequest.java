/*
 * Wraps a single int user id so requests serialize it as {"id": n}, and lets it travel in a Parcel
 * as one int.
 */
package com.aldato.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserIdRequest implements Parcelable {

    public static final Creator<UserIdRequest> CREATOR = new Creator<UserIdRequest>() {
        @Override
        public UserIdRequest createFromParcel(Parcel in) {
            // Reads only the one int that writeToParcel writes and passes it to the public
            // constructor.
            return new UserIdRequest(in.readInt());
        }

        @Override
        public UserIdRequest[] newArray(int size) {
            return new UserIdRequest[size];
        }
    };

    @Expose
    @SerializedName("id")
    private int id;

    public UserIdRequest(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }
}
