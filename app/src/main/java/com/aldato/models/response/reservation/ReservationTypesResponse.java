/*
 * Gson model for the reservation types list, with a status, a Settings object and the
 * ReservationType entries, which can also be parcelled. writeToParcel stores status and settings
 * with writeValue and the list with writeList, and CREATOR reads them back in that order.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("PMD")
public class ReservationTypesResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("settings")
    @Expose
    private Settings settings;
    @SerializedName("types")
    @Expose
    private List<ReservationType> types = null;

    public static final Parcelable.Creator<ReservationTypesResponse> CREATOR = new Parcelable.Creator<ReservationTypesResponse>() {
        @Override
        public ReservationTypesResponse createFromParcel(Parcel in) {
            ReservationTypesResponse instance = new ReservationTypesResponse();
            instance.status = (String) in.readValue(String.class.getClassLoader());
            instance.settings = (Settings) in.readValue(Settings.class.getClassLoader());
            // A fresh list is created before readList fills it, and readList only adds the stored
            // elements. So after unparceling, types is never null, even if it was null when
            // written.
            instance.types = new ArrayList<>();
            in.readList(instance.types, ReservationType.class.getClassLoader());
            return instance;
        }

        @Override
        public ReservationTypesResponse[] newArray(int size) {
            return new ReservationTypesResponse[size];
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

    public ReservationTypesResponse withStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * @return The settings
     */
    public Settings getSettings() {
        return settings;
    }

    /**
     * @param settings The settings
     */
    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public ReservationTypesResponse withSettings(Settings settings) {
        this.settings = settings;
        return this;
    }

    /**
     * @return The types
     */
    public List<ReservationType> getTypes() {
        return types;
    }

    /**
     * @param types The types
     */
    public void setTypes(List<ReservationType> types) {
        this.types = types;
    }

    public ReservationTypesResponse withTypes(List<ReservationType> types) {
        this.types = types;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(settings);
        // writeList writes each element through writeValue, so every ReservationType in the list
        // must be a type Parcel can write, such as a Parcelable.
        dest.writeList(types);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
