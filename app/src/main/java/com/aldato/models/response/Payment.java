/*
 * Payment details received from the server as JSON: merchant id, amount, currency, transaction
 * type, merchant reference, merchant description and language. Each field has a plain getter and
 * setter and no other logic. Every field is a String or a boxed Integer, so a key missing from the
 * JSON leaves that field null instead of failing.
 */
package com.aldato.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    /**
     * The JSON keys are all lower case and match the field names exactly, so the getter and setter
     * names keep that casing as well.
     */
    @SerializedName("merchantid")
    @Expose
    private String merchantid;
    /**
     * Held as Integer, so only whole numbers fit. A JSON value with a fractional part cannot be
     * read into it, and a missing key leaves it null.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    /**
     * Read as a number, not a text code, as the Integer type requires. A string value in the JSON
     * would fail to parse.
     */
    @SerializedName("currency")
    @Expose
    private Integer currency;
    @SerializedName("transactiontype")
    @Expose
    private String transactiontype;
    @SerializedName("merchantref")
    @Expose
    private String merchantref;
    @SerializedName("merchantdesc")
    @Expose
    private String merchantdesc;
    @SerializedName("language")
    @Expose
    private String language;

    /**
     * 
     * @return
     *     The merchantid
     */
    public String getMerchantid() {
        return merchantid;
    }

    /**
     * 
     * @param merchantid
     *     The merchantid
     */
    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The currency
     */
    public Integer getCurrency() {
        return currency;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(Integer currency) {
        this.currency = currency;
    }

    /**
     * 
     * @return
     *     The transactiontype
     */
    public String getTransactiontype() {
        return transactiontype;
    }

    /**
     * 
     * @param transactiontype
     *     The transactiontype
     */
    public void setTransactiontype(String transactiontype) {
        this.transactiontype = transactiontype;
    }

    /**
     * 
     * @return
     *     The merchantref
     */
    public String getMerchantref() {
        return merchantref;
    }

    /**
     * 
     * @param merchantref
     *     The merchantref
     */
    public void setMerchantref(String merchantref) {
        this.merchantref = merchantref;
    }

    /**
     * 
     * @return
     *     The merchantdesc
     */
    public String getMerchantdesc() {
        return merchantdesc;
    }

    /**
     * 
     * @param merchantdesc
     *     The merchantdesc
     */
    public void setMerchantdesc(String merchantdesc) {
        this.merchantdesc = merchantdesc;
    }

    /**
     * 
     * @return
     *     The language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * 
     * @param language
     *     The language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

}
