/*
 * Body of the recording-started call, built from a RecordingStartInfo.
 */
package io.lookback.sdk.upload.rest;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.record.start.RecordingStartInfo;

public class RecordingStartedRequest extends GroupRequest {

    @SerializedName("started_recording_at")
    public String startedRecordingAt;

    /**
     * Copies group id, team token and start time from the start info; the start time goes out as
     * the string it arrived as.
     */
    public RecordingStartedRequest(RecordingStartInfo startInfo) {
        groupId = startInfo.groupId;
        teamToken = startInfo.teamToken;
        startedRecordingAt = startInfo.startedRecordingAt;
    }
}
