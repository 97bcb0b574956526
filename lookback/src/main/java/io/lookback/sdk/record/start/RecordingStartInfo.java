package io.lookback.sdk.record.start;

/**
 * What the server is told when a recording starts.
 */
public class RecordingStartInfo {
    public final String groupId;
    public final String teamToken;
    public final String startedRecordingAt;

    public RecordingStartInfo(String groupId, String teamToken, String startedRecordingAt) {
        this.groupId = groupId;
        this.teamToken = teamToken;
        this.startedRecordingAt = startedRecordingAt;
    }
}
