package com.aldato.models.response.pubnub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The GCM part of a push: its data carry the same key and context_id as the APNs part.
 */
@SuppressWarnings("PMD")
public class PnGcm {

    @SerializedName("data")
    @Expose
    private PnApns data;

}
