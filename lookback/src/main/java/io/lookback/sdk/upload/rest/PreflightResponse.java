/*
 * Preflight reply with an icon upload URL and a developer message; Gson leaves either null when
 * the server omits it.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.util.PrettyJsonObject;

public class PreflightResponse extends PrettyJsonObject {

    @SerializedName("iconUploadURL")
    public String iconUploadURL;

    @SerializedName("developerMessage")
    public String developerMessage;
}
