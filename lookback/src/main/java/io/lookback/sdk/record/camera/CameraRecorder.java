/*
 * Records the front camera into the recording's camera file through the camera2 API. start opens
 * the camera asynchronously and returns at once. CameraStateCallback then calls onCameraOpened,
 * which creates an AvRecorder and a capture session on its surface, and CaptureSessionCallback
 * calls onCaptureSessionConfigured, which starts a repeating record request. Failures after start
 * are not thrown but sent to the ErrorListener. stop may arrive at any point in this chain, so the
 * stopped flag and the null checks on mediaRecorder and cameraDevice decide what each later
 * callback still does.
 */
package io.lookback.sdk.record.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.record.base.ErrorListener;
import io.lookback.sdk.record.base.Recorder;
import io.lookback.sdk.record.base.RecorderException;
import io.lookback.sdk.record.media.AvRecorder;
import io.lookback.sdk.record.media.SurfaceRecorder;
import io.lookback.sdk.record.screen.QualityPreset;
import io.lookback.sdk.record.trace.TraceLog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class CameraRecorder implements Recorder {
    private final ErrorListener listener;
    private final Recording recording;
    private final boolean withAudio;
    private final CameraInfo info;

    /**
     * Set in onCameraOpened and cleared by stopRecorder; it also stays null when AvRecorder
     * creation failed.
     */
    private SurfaceRecorder mediaRecorder;
    private CameraDevice cameraDevice;
    /**
     * Set by stop() so that a camera which opens afterwards is closed at once instead of
     * recording.
     */
    private boolean stopped;

    private TraceLog trace;


    public CameraRecorder(ErrorListener listener,
                          Recording recording,
                          boolean withAudio,
                          CameraInfo info,
                          TraceLog trace) {
        this.listener = listener;
        this.recording = recording;
        this.withAudio = withAudio;
        this.info = info;
        this.trace = trace;
    }

    /**
     * Throws RecorderException if there was a problem creating a recorder.
     */
    public static CameraRecorder start(Context context, ErrorListener errorListener,
                                       Recording recording, boolean withAudio, CameraInfo cameraInfo,
                                       TraceLog traceLog) throws RecorderException {
        try {
            traceLog.log("CameraRecorder startCameraRecorder()");
            traceLog.log("Using front facing camera: [" + cameraInfo + "]");
            GlobalState.getInstance().getCrashHandler().logInfo("CameraInfo: " + cameraInfo);
            final CameraRecorder recorder
                    = new CameraRecorder(errorListener, recording, withAudio, cameraInfo, traceLog);
            CameraManager cm = CameraUtil.getCameraManager(context);
            CameraStateCallback callback = new CameraStateCallback(recorder);
            // A null handler makes camera2 deliver callbacks on the calling thread's looper; the
            // recorder is returned before onCameraOpened runs, so recording has not begun yet.
            cm.openCamera(cameraInfo.getCameraId(), callback, null);
            return recorder;
        } catch (CameraAccessException e) {
            traceLog.logException(e);
            throw new RecorderException("Cannot open front facing camera: " + e.getMessage(), e);
        }
    }

    private SurfaceRecorder startAvRecorder(QualityPreset params) {
        trace.debug("CameraRecorder startAvRecorder()");
        File file = recording.getFile(FileType.CAMERA);
        AvRecorder recorder;
        // Writes to the recording's CAMERA file; on IOException the error is reported and null is
        // returned, which makes onCameraOpened skip the capture session.
        try {
            recorder = AvRecorder.create(params, withAudio, info.getHint(), file, listener);
        } catch (IOException e) {
            trace.logException(e);
            final String msg = "Error preparing avRecorder: " + e.getMessage();
            reportError(msg, e);
            recorder = null;
        }
        return recorder;
    }

    private void reportError(String msg) {
        listener.onError(msg);
    }

    private void reportError(String msg, Exception exc) {
        listener.onError(msg, exc);
    }

    private void stopRecorder() {
        if (mediaRecorder != null) {
            trace.debug("CameraRecorder stopRecorder()");
            mediaRecorder.stop();
            mediaRecorder = null;
        }
    }

    private void stopCamera() {
        if (cameraDevice != null) {
            trace.debug("CameraRecorder stopCamera()");
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    @Override
    public void stop() {
        trace.log("CameraRecorder stop()");
        stopped = true;
        // Closes the camera before stopping the media recorder; both helpers null their field, so
        // a repeated stop only logs.
        stopCamera();
        stopRecorder();
    }

    public void onCaptureSessionConfigured(CameraCaptureSession session) {
        // Returns without a request when no media recorder exists, for example after stop() has
        // cleared it.
        if (mediaRecorder == null) return;
        try {
            trace.debug("CameraRecorder onCaptureSessionConfigure()");
            CaptureRequest.Builder requestBuilder =
                    session.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            // TEMPLATE_RECORD supplies the recording defaults, and the encoder surface is the only
            // target.
            requestBuilder.addTarget(mediaRecorder.getSurface());
            requestBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            CaptureRequest request = requestBuilder.build();
            // The repeating request keeps frames flowing to the encoder until the device is
            // closed; no capture callback or handler is used.
            session.setRepeatingRequest(request, null, null);
        } catch (CameraAccessException e) {
            final String msg = "Error creating camera capture request: " + e.getMessage();
            reportError(msg, e);
        }
    }

    public void onCameraOpened(CameraDevice device) {
        trace.debug("CameraRecorder onCameraDeviceOpened()");
        // stop() may have run while the camera was opening; closing here releases a device that
        // was never stored.
        if (stopped) {
            device.close();
            return;
        }
        // Stored before the recorder is created, so stop() can close it even when creation fails.
        this.cameraDevice = device;
        try {
            mediaRecorder = startAvRecorder(info.getVideoParams());
            if (mediaRecorder != null) {
                List<Surface> surfaces = Arrays.asList(mediaRecorder.getSurface());
                CaptureSessionCallback callback = new CaptureSessionCallback(this);
                device.createCaptureSession(surfaces, callback, null);
            }
        } catch (CameraAccessException e) {
            final String msg = "Error creating camera capture session: " + e.getMessage();
            reportError(msg, e);
        }
    }

    public void onCameraError(CameraDevice camera, String error) {
        // Errors that arrive after both fields are null, such as ones following stop(), are
        // dropped; otherwise the text from CameraStateCallback is reported.
        if (mediaRecorder == null && cameraDevice == null) return;
        reportError("Camera error occurred: " + error);
    }

    public void onCaptureSessionConfigureFailed(CameraCaptureSession session) {
        reportError("Error configuring camera session.");
    }

    public void onCameraDisconnected(CameraDevice device) {
        // Only reported; the device is not closed here, and stop() is the path that releases it.
        reportError("Camera device has been disconnected.");
    }
}
