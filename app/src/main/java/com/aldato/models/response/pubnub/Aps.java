package com.aldato.models.response.pubnub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("PMD")
public class Aps {

    @SerializedName("alert")
    @Expose
    private String alert;

}
