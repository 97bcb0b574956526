/*
 * Body of the prepare-uploads call for one group, giving the SDK version and the recording's
 * sequence number.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

public class PrepareUploadsRequest extends GroupRequest {

    @SerializedName("sdk_version")
    public String sdkVersion;

    @SerializedName("sequence")
    public int sequence;

}
