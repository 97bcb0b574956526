package com.aldato.models.response.pubnub;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("PMD")
public class PnApns {

    @SerializedName("aps")
    @Expose
    private Aps aps;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("context_id")
    @Expose
    private Integer contextId;

    /**
     * @return The aps
     */
    public Aps getAps() {
        return aps;
    }

    /**
     * @param aps The aps
     */
    public void setAps(Aps aps) {
        this.aps = aps;
    }

    /**
     * @return The key
     */
    public String getKey() {
        return key;
    }

    /**
     * @param key The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @return The contextId
     */
    public Integer getContextId() {
        return contextId;
    }

    /**
     * @param contextId The context_id
     */
    public void setContextId(Integer contextId) {
        this.contextId = contextId;
    }

}
