/*
 * Reply of the part-uploaded call, carrying a single status string.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.util.PrettyJsonObject;

public class StatusResponse extends PrettyJsonObject {
    @SerializedName("status")
    public String status;
}
