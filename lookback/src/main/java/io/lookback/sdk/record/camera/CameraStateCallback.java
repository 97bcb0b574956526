/*
 * Forwards camera2 device state events to a CameraRecorder, first turning the integer error code
 * into readable text.
 */
package io.lookback.sdk.record.camera;

import android.hardware.camera2.CameraDevice;

public class CameraStateCallback extends CameraDevice.StateCallback {
    private final CameraRecorder recorder;

    public CameraStateCallback(CameraRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        // Only reports the event; closing the device is left to the recorder's stop().
        recorder.onCameraDisconnected(camera);
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        recorder.onCameraError(camera, describeError(error));
    }

    /**
     * Maps each StateCallback error constant to a message; any other code gives a generic
     * unknown-error text, so onCameraError always receives a non-null string.
     */
    private static String describeError(int error) {
        final String text;
        switch (error) {
            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                text = "Camera device encountered fatal error.";
                break;
            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                text = "Cannot use camera as too many cameras are in use already.";
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                text = "You are not allowed to access camera by device policy.";
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                text = "Camera is used by other app.";
                break;
            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                text = "Camera service encountered error. Restarting device may help.";
                break;
            default:
                text = "Unknown camera error occurred";
        }
        return text;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        // Hands the opened device to the recorder, which either closes it when already stopped or
        // starts recording.
        recorder.onCameraOpened(camera);
    }
}
