/*
 * Session details the server returns for a recording: display name, URL and token, sent under
 * camelCase keys.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.util.PrettyJsonObject;

public class SessionInfo extends PrettyJsonObject {

    @SerializedName("sessionName")
    public String sessionName;

    @SerializedName("sessionUrl")
    public String sessionUrl;

    @SerializedName("recordingToken")
    public String recordingToken;

    /**
     * Only this constructor sets the "Recording" default; token and URL start null.
     */
    public SessionInfo() {
        this.sessionName = "Recording";
    }

    /**
     * Copies all three fields as they are, nulls included.
     */
    public SessionInfo(SessionInfo copy) {
        this.recordingToken = copy.recordingToken;
        this.sessionUrl = copy.sessionUrl;
        this.sessionName = copy.sessionName;
    }
}
