/*
 * Body reporting an uploaded app icon: whether it is prerendered and its modification timestamp,
 * plus the team token.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

public class IconUploadedRequest extends TeamRequest {

    @SerializedName("isPrerendered")
    public boolean isPrerendered;

    @SerializedName("iconModificationTimestamp")
    public long iconModificationTimestamp;

}
