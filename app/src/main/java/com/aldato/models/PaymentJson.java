/*
 * Response wrapper pairing a status string with a nested Payment, both filled by Gson from the
 * keys "status" and "payment".
 */
package com.aldato.models;

import com.google.gson.annotations.Expose;

public class PaymentJson {

    @Expose
    private Payment payment;

    @Expose
    private String status;

    public Payment getPayment() {
        return payment;
    }

    public String getStatus() {
        return status;
    }
}
