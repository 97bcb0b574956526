package io.lookback.example;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCameraDeviceImpl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * As on a device, a capture session without a handler reports to the calling thread's looper
 * (Robolectric's camera device needs a handler there). Keeps the cameras that capture and are not closed.
 */
@Implements(className = "android.hardware.camera2.impl.CameraDeviceImpl", isInAndroidSdk = false)
public class ShadowCameraDeviceOnItsLooper extends ShadowCameraDeviceImpl {
    /**
     * Static so a test can check it without holding a shadow; reset() empties it between tests, so
     * cameras left open in one test never show in the next.
     */
    static final Set<ShadowCameraDeviceOnItsLooper> capturing = new HashSet<>();

    @Implementation
    @Override
    protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
                                        Handler handler) throws CameraAccessException {
        // Looper.myLooper() is the creating thread's looper, so the session's callbacks run only
        // when the test idles that looper.
        super.createCaptureSession(outputs, callback, handler == null ? new Handler(Looper.myLooper()) : handler);
        // Added only after super returns, so a session that throws CameraAccessException is never
        // counted as capturing.
        capturing.add(this);
    }

    @Implementation
    @Override
    protected void close() {
        super.close();
        capturing.remove(this);
    }

    @Resetter
    public static void reset() {
        capturing.clear();
    }
}
