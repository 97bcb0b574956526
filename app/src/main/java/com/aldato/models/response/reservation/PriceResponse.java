/*
 * Holds a status string and a price that Gson parses from the status and price keys, and can be
 * passed between Android components as a Parcelable. Both fields are boxed, so either may be null,
 * and writeValue stores each with a type tag so a null survives the round trip.
 */
package com.aldato.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("PMD")
public class PriceResponse implements Parcelable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("price")
    @Expose
    private Float price;

    /**
     * Reads status and then price, the same order writeToParcel writes them; if one side's order
     * changed, a cast here would fail with ClassCastException.
     */
    public static final Parcelable.Creator<PriceResponse> CREATOR = new Parcelable.Creator<PriceResponse>() {
        @Override
        public PriceResponse createFromParcel(Parcel in) {
            PriceResponse instance = new PriceResponse();
            instance.status = (String) in.readValue(String.class.getClassLoader());
            instance.price = (Float) in.readValue(Float.class.getClassLoader());
            return instance;
        }

        @Override
        public PriceResponse[] newArray(int size) {
            return new PriceResponse[size];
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

    /**
     * Sets status and returns this so calls can be chained, as in new
     * PriceResponse().withStatus(s).withPrice(p).
     */
    public PriceResponse withStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * @return The price
     */
    public Float getPrice() {
        return price;
    }

    /**
     * @param price The price
     */
    public void setPrice(Float price) {
        this.price = price;
    }

    public PriceResponse withPrice(Float price) {
        this.price = price;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(status);
        dest.writeValue(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
