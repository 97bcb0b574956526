/*
 * Immutable value holding the chosen camera id, its QualityPreset and an integer hint. CameraUtil
 * fills the hint from the sensor orientation, and CameraRecorder passes it to AvRecorder.create;
 * toString feeds trace and crash logs.
 */
package io.lookback.sdk.record.camera;

import io.lookback.sdk.record.screen.QualityPreset;

public class CameraInfo {
    private final String cameraId;
    private final QualityPreset videoParams;
    private final int hint;

    public CameraInfo(String cameraId, int hint, QualityPreset videoParams) {
        this.cameraId = cameraId;
        this.hint = hint;
        this.videoParams = videoParams;
    }

    public String getCameraId() {
        return cameraId;
    }

    public int getHint() {
        return hint;
    }

    public QualityPreset getVideoParams() {
        return videoParams;
    }

    @Override
    public String toString() {
        return "id=" + cameraId + ", videoParams=" + videoParams + ", hint=" + hint;
    }
}
