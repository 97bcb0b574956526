package com.aldato.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of user/credit-recharge: the payment gateway's page to open.
 */
public class PaymentResponse {

    @SerializedName("paymentUrl")
    @Expose
    private String paymentUrl;

    public String getPaymentUrl() {
        return paymentUrl;
    }
}
