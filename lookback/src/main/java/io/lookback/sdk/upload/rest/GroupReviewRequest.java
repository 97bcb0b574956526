/*
 * Body of the group review call: the publish flag plus metadata nested as an object.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

public class GroupReviewRequest extends GroupRequest {

    @SerializedName("publish")
    public boolean publish;

    @SerializedName("metadata")
    public GroupMetadata metadata;
}
