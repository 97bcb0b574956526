/*
 * Body of the part-uploaded call: inherited team token and group id, plus the recording's sequence
 * and token.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

public class FilesUploadedRequest extends GroupRequest {
    @SerializedName("sequence")
    public int sequence;

    @SerializedName("recording_token")
    public String recordingToken;

}
