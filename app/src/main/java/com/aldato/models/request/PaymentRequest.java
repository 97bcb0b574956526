/*
 * Outgoing payment request with the same merchant, amount, currency, transaction, reference,
 * description and language fields as Payment plus a device id, mapped by Gson to lowercase keys
 * such as "merchantid". It can pass between Android components as a Parcelable. In code it is only
 * built from a Parcel, after which setDeviceId is its only mutator.
 */
package com.aldato.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest implements Parcelable {

    public static final Creator<PaymentRequest> CREATOR = new Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel in) {
            return new PaymentRequest(in);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };

    @Expose
    @SerializedName("merchantid")
    private String merchantId;

    @Expose
    private int amount;

    @Expose
    @SerializedName("currency")
    private int currencyId;

    @Expose
    @SerializedName("transactiontype")
    private String transactionType;

    @Expose
    @SerializedName("merchantref")
    private String merchantRef;

    @Expose
    @SerializedName("merchantdesc")
    private String merchantDesc;

    @Expose
    private String language;

    @Expose
    private String deviceId;

    /**
     * Reads eight values in the order writeToParcel writes them: one string, two ints, then five
     * strings; because amount and currencyId are adjacent ints, swapping their reads would not
     * fail but would exchange the two values.
     */
    protected PaymentRequest(Parcel in) {
        merchantId = in.readString();
        amount = in.readInt();
        currencyId = in.readInt();
        transactionType = in.readString();
        merchantRef = in.readString();
        merchantDesc = in.readString();
        language = in.readString();
        deviceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeInt on amount and currencyId means these two values never round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantId);
        dest.writeInt(amount);
        dest.writeInt(currencyId);
        dest.writeString(transactionType);
        dest.writeString(merchantRef);
        dest.writeString(merchantDesc);
        dest.writeString(language);
        dest.writeString(deviceId);
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getAmount() {
        return amount;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getMerchantRef() {
        return merchantRef;
    }

    public String getMerchantDesc() {
        return merchantDesc;
    }

    public String getLanguage() {
        return language;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
