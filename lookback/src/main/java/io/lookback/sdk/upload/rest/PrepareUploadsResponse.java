/*
 * Prepare-uploads reply that adds the session URL, session name and recording token to the
 * inherited uploaded-files data.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

public class PrepareUploadsResponse extends UploadedFiles {

    @SerializedName("session_url")
    public String sessionUrl;

    @SerializedName("session_name")
    public String sessionName;

    @SerializedName("recording_token")
    public String recordingToken;

    /**
     * Copies only the three session fields into a new SessionInfo; a null sessionName here
     * overwrites that constructor's "Recording" default.
     */
    public SessionInfo toSessionInfo() {
        SessionInfo info = new SessionInfo();
        info.recordingToken = recordingToken;
        info.sessionUrl = sessionUrl;
        info.sessionName = sessionName;
        return info;
    }
}
