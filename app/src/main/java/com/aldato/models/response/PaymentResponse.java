/*
 * Response carrying a single string, read by Gson from "paymentUrl".
 */
package com.aldato.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    @SerializedName("paymentUrl")
    @Expose
    private String paymentUrl;

    public String getPaymentUrl() {
        return paymentUrl;
    }
}
