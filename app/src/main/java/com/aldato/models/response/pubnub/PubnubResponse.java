/*
 * Gson model for a push payload holding two optional sections from the pn_apns and pn_gcm keys; a
 * section missing from the JSON stays null, and the accessors just read or replace it.
 */
package com.aldato.models.response.pubnub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("PMD")
public class PubnubResponse {

    @SerializedName("pn_apns")
    @Expose
    private PnApns pnApns;

    @SerializedName("pn_gcm")
    @Expose
    private PnGcm pnGcm;

    public PnApns getPnApns() {
        return pnApns;
    }

    public void setPnApns(PnApns pnApns) {
        this.pnApns = pnApns;
    }

    public PnGcm getPnGcm() {
        return pnGcm;
    }

    public void setPnGcm(PnGcm pnGcm) {
        this.pnGcm = pnGcm;
    }
}
