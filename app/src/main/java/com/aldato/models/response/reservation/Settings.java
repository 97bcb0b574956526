/*
 * Holds two reservation limits, maxReservationDaySpan and maxFutureReservationDayOffset, parsed by
 * Gson. Both are parcelled with writeValue in that order and read back the same way by CREATOR.
 * Both are boxed Integers, so either is null when its key is missing.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("PMD")
public class Settings implements Parcelable {

    /**
     * A caller that unboxes this into an int, for example in a comparison, throws
     * NullPointerException when the key was absent, so check for null first; the same holds for
     * the offset below.
     */
    @SerializedName("maxReservationDaySpan")
    @Expose
    private Integer maxReservationDaySpan;
    @SerializedName("maxFutureReservationDayOffset")
    @Expose
    private Integer maxFutureReservationDayOffset;

    /**
     * Reads the span and then the offset, the order writeToParcel writes them. Since both are
     * Integers, swapping the order would not fail but would silently exchange the two limits.
     */
    public static final Parcelable.Creator<Settings> CREATOR = new Parcelable.Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel in) {
            Settings instance = new Settings();
            instance.maxReservationDaySpan = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.maxFutureReservationDayOffset = (Integer) in.readValue(Integer.class.getClassLoader());
            return instance;
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };

    /**
     * @return The maxReservationDaySpan
     */
    public Integer getMaxReservationDaySpan() {
        return maxReservationDaySpan;
    }

    /**
     * @param maxReservationDaySpan The maxReservationDaySpan
     */
    public void setMaxReservationDaySpan(Integer maxReservationDaySpan) {
        this.maxReservationDaySpan = maxReservationDaySpan;
    }

    /**
     * Returns this so both limits can be set in one chain, as in new
     * Settings().withMaxReservationDaySpan(14).withMaxFutureReservationDayOffset(90).
     */
    public Settings withMaxReservationDaySpan(Integer maxReservationDaySpan) {
        this.maxReservationDaySpan = maxReservationDaySpan;
        return this;
    }

    /**
     * @return The maxFutureReservationDayOffset
     */
    public Integer getMaxFutureReservationDayOffset() {
        return maxFutureReservationDayOffset;
    }

    /**
     * @param maxFutureReservationDayOffset The maxFutureReservationDayOffset
     */
    public void setMaxFutureReservationDayOffset(Integer maxFutureReservationDayOffset) {
        this.maxFutureReservationDayOffset = maxFutureReservationDayOffset;
    }

    public Settings withMaxFutureReservationDayOffset(Integer maxFutureReservationDayOffset) {
        this.maxFutureReservationDayOffset = maxFutureReservationDayOffset;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(maxReservationDaySpan);
        dest.writeValue(maxFutureReservationDayOffset);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
