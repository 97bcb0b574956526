/*
 * Body of the resume-uploads call, naming the recording token, a list of files as strings, the SDK
 * version and the sequence.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResumeUploadsRequest extends GroupRequest {

    @SerializedName("recording_token")
    public String recordingToken;

    @SerializedName("files_list")
    public List<String> filesList;

    @SerializedName("sdk_version")
    public String sdkVersion;

    @SerializedName("sequence")
    public int sequence;
}
