/*
 * Adapts camera2 capture session state to CameraRecorder: a configured session starts the
 * repeating record request, and a failed one reports an error to the listener.
 */
package io.lookback.sdk.record.camera;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureSessionCallback extends CameraCaptureSession.StateCallback {

    private final CameraRecorder recorder;

    public CaptureSessionCallback(CameraRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        recorder.onCaptureSessionConfigureFailed(session);
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        recorder.onCaptureSessionConfigured(session);
    }
}
