/*
 * Immutable payment description that Gson maps to lowercase JSON keys such as "merchantid" and
 * "currency". All values are fixed in the constructor and only getters follow; it also appears
 * nested in PaymentJson responses.
 */
package com.aldato.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    @Expose
    @SerializedName("merchantid")
    private String merchantId;

    @Expose
    private int amount;

    /**
     * Sent under the key "currency" even though the field is named as an id; without the
     * annotation Gson would use "currencyId".
     */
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

    public Payment(String merchantId, int amount, int currencyId, String transactionType, String merchantRef, String merchantDesc, String language) {
        this.merchantId = merchantId;
        this.amount = amount;
        this.currencyId = currencyId;
        this.transactionType = transactionType;
        this.merchantRef = merchantRef;
        this.merchantDesc = merchantDesc;
        this.language = language;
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
}
