/*
 * Immutable set of merchant and cardholder values sent as JSON, mostly under lowercase keys; all
 * seven values are fixed in the constructor and exposed only through getters.
 */
package com.aldato.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Validation {

    @Expose
    @SerializedName("merchantid")
    private String merchantid;

    @Expose
    @SerializedName("merchantref")
    private String merchantRef;

    @Expose
    private int amountcents;

    @Expose
    @SerializedName("currencycode")
    private int currencycode;

    /**
     * Declared as an int, so Gson writes it as a JSON number, not a string.
     */
    @Expose
    @SerializedName("password")
    private int password;

    @Expose
    @SerializedName("exponent")
    private String exponent;

    @Expose
    @SerializedName("cardholderid")
    private String cardholderid;

    /**
     * Argument order matters: merchantid and merchantRef first, then the three ints amountcents,
     * currencycode and password, then exponent and cardholderid.
     */
    public Validation(String merchantid, String merchantRef, int amountcents, int currencycode, int password, String exponent, String cardholderid) {
        this.merchantid = merchantid;
        this.merchantRef = merchantRef;
        this.amountcents = amountcents;
        this.currencycode = currencycode;
        this.password = password;
        this.exponent = exponent;
        this.cardholderid = cardholderid;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public String getMerchantRef() {
        return merchantRef;
    }

    public int getAmountcents() {
        return amountcents;
    }

    public int getCurrencycode() {
        return currencycode;
    }

    public int getPassword() {
        return password;
    }

    public String getExponent() {
        return exponent;
    }

    public String getCardholderid() {
        return cardholderid;
    }


}
