/*
 * Holds two string identifiers sent under the JSON keys mID and nID. Both stay null until set, and
 * Gson then omits them by default.
 */
package com.aldato.models.request.Verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @Expose
    @SerializedName("mID")
    private String mID;

    @Expose
    @SerializedName("nID")
    private String nID;

    public String getMID() {
        return mID;
    }

    public void setMID(String mID) {
        this.mID = mID;
    }

    public String getNID() {
        return nID;
    }

    public void setNID(String nID) {
        this.nID = nID;
    }
}
