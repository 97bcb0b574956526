/*
 * Holds the options for one recording and is passed whole to RecorderManager. The camera option
 * decides both whether a camera step exists and where voice is recorded.
 */
package io.lookback.sdk.record;

import io.lookback.sdk.record.camera.CameraInfo;
import io.lookback.sdk.record.screen.QualityPreset;

/**
 * Various recording settings and parameters.
 */
public class RecordingParams {
    final public QualityPreset screenParams;
    final public CameraInfo cameraInfo;
    final public boolean recordVoice;
    final public boolean showRecordingIndicator;
    final public String teamToken;
    final public String uploadApiUrl;
    final public String testId;
    final public String userEmail;

    /**
     * The argument order is teamToken, userEmail, uploadApiUrl, testId, which differs from the
     * field order; the last four are all Strings, so a swap still compiles.
     */
    public RecordingParams(QualityPreset screenParams, CameraInfo cameraInfo,
                           boolean recordVoice,
                           boolean showRecordingIndicator,
                           String teamToken, String userEmail, String uploadApiUrl, String testId) {
        this.screenParams = screenParams;
        this.cameraInfo = cameraInfo;
        this.recordVoice = recordVoice;
        this.showRecordingIndicator = showRecordingIndicator;
        this.teamToken = teamToken;
        this.userEmail = userEmail;
        this.uploadApiUrl = uploadApiUrl;
        this.testId = testId;
    }

    /**
     * @return True if the camera recording is on, false otherwise.
     */
    public boolean hasCamera() {
        // A null cameraInfo means screen-only recording, and voice is then taken from the screen
        // capture.
        return this.cameraInfo != null;
    }

    /**
     * One field per line with nested objects in parentheses. RecorderManager writes this text to
     * the trace and the crash handler.
     */
    @Override
    public String toString() {
        // The team token is a credential, so it is not written out.
        return "screenParams=(" + this.screenParams + ")\n" +
                "cameraInfo=(" + this.cameraInfo + ")\n" +
                "recordVoice=" + this.recordVoice + "\n" +
                "showRecordingIndicator=" + this.showRecordingIndicator + "\n" +
                "teamToken=" + (this.teamToken == null ? null : "<hidden>") + "\n" +
                "userEmail=" + this.userEmail + "\n" +
                "uploadApiUrl=" + this.uploadApiUrl + "\n" +
                "testId=" + this.testId + "\n";
    }
}
