/*
 * Gson model for a list of room types and its status. It is parcelled by writing status with
 * writeValue and the list with writeList, and CREATOR reads them back in the same order.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("PMD")
public class RoomTypesResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("types")
    @Expose
    private List<RoomType> types = null;

    public static final Parcelable.Creator<RoomTypesResponse> CREATOR = new Parcelable.Creator<RoomTypesResponse>() {
        @Override
        public RoomTypesResponse createFromParcel(Parcel in) {
            RoomTypesResponse instance = new RoomTypesResponse();
            instance.status = (String) in.readValue(String.class.getClassLoader());
            // Because the list is created here before readList, an unparceled instance always has
            // a non-null types list, which is empty when none or null was written.
            instance.types = new ArrayList<>();
            in.readList(instance.types, RoomType.class.getClassLoader());
            return instance;
        }

        @Override
        public RoomTypesResponse[] newArray(int size) {
            return new RoomTypesResponse[size];
        }
    };

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public RoomTypesResponse withStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * @return The types
     */
    public List<RoomType> getTypes() {
        return types;
    }

    /**
     * @param types The types
     */
    public void setTypes(List<RoomType> types) {
        this.types = types;
    }

    /**
     * Replaces the list reference rather than copying it and returns this for chaining, so later
     * changes to the passed list show through getTypes.
     */
    public RoomTypesResponse withTypes(List<RoomType> types) {
        this.types = types;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeList(types);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
