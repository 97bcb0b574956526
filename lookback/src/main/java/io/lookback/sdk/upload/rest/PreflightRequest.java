/*
 * Body of the preflight call, sending the library version and icon modification timestamp along
 * with the team token.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

public class PreflightRequest extends TeamRequest {
    @SerializedName("libraryVersion")
    public String libraryVersion;

    @SerializedName("iconModificationTimestamp")
    public long iconModificationTimestamp;
}
