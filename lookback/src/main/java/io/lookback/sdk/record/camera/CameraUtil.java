/*
 * Locates the first front-facing camera and derives the settings CameraRecorder needs.
 * findFrontCamera walks the camera id list, reads the sensor orientation as the hint, lists
 * MediaRecorder output sizes, lets SizeSelector choose one and builds the QualityPreset.
 * isSupported answers the same lookup without throwing.
 */
package io.lookback.sdk.record.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import io.lookback.sdk.record.screen.QualityPreset;
import io.lookback.sdk.upload.rest.Size;
import io.lookback.sdk.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class CameraUtil {
    public static CameraInfo findFrontCamera(Context context) throws CameraAccessException {
        final CameraManager cm = getCameraManager(context);
        String cameraId = findFrontCameraId(cm);
        // Reason code 0 is passed with a message, so callers see one exception type for every
        // failure here.
        if (cameraId == null) throw new CameraAccessException(0, "No front facing camera.");
        final CameraCharacteristics cc = cm.getCameraCharacteristics(cameraId);
        // Unboxed into an int and carried as the CameraInfo hint.
        final int hint = cc.get(CameraCharacteristics.SENSOR_ORIENTATION);
        Size outputSize = getOutputSize(cm, cameraId);
        if (outputSize == null) {
            throw new CameraAccessException(0, "Front facing camera doesn't support required output size.");
        }
        return new CameraInfo(cameraId, hint, createVideoParams(outputSize));
    }

    private static QualityPreset createVideoParams(Size size) {
        QualityPreset videoParams = null;
        // The frame rate comes from the QUALITY_HIGH camcorder profile, or is 30 when there is
        // none; the last argument is fixed at 1 * 1024 * 1024 = 1048576 either way.
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        if (profile == null) {
            videoParams = new QualityPreset(size, 30, 1 * 1024 * 1024);
        } else {
            videoParams = new QualityPreset(size, profile.videoFrameRate, 1 * 1024 * 1024);
        }
        return videoParams;
    }

    private static Size getOutputSize(CameraManager cm, String id) throws CameraAccessException {
        final CameraCharacteristics cc = cm.getCameraCharacteristics(id);
        final StreamConfigurationMap configMap = cc.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        List<Size> sizes = listOutputSizes(configMap);
        return SizeSelector.selectSize(sizes);
    }


    private static String findFrontCameraId(CameraManager cm) {
        final String[] ids = getCameraIds(cm);
        for (String id : ids) {
            try {
                final CameraCharacteristics cc = cm.getCameraCharacteristics(id);
                final Integer facing = cc.get(CameraCharacteristics.LENS_FACING);
                // Ids whose characteristics cannot be read are skipped, and the first front-facing
                // id in list order wins; null means none was found.
                if (facing != CameraCharacteristics.LENS_FACING_FRONT) continue;
                return id;
            } catch (CameraAccessException e) {
                continue;
            }
        }
        return null;
    }

    private static List<Size> listOutputSizes(StreamConfigurationMap map) {
        final ArrayList<Size> res = new ArrayList<Size>();
        // Only sizes the camera can output to a MediaRecorder are considered, copied into the
        // SDK's own Size type for SizeSelector.
        final android.util.Size[] sizes = map.getOutputSizes(MediaRecorder.class);
        for (android.util.Size size : sizes) res.add(new Size(size.getWidth(), size.getHeight()));
        return res;
    }

    public static boolean isSupported(Context context) {
        // Returns false for devices that DeviceInfo.isMantaDevice reports, before any camera
        // lookup.
        if (DeviceInfo.isMantaDevice()) return false;
        final CameraManager cm = getCameraManager(context);
        return findFrontCameraId(cm) != null;
    }

    private static String[] getCameraIds(CameraManager cm) {
        try {
            // Either failure yields an empty array, so findFrontCameraId returns null and
            // isSupported reports false.
            return cm.getCameraIdList();
        } catch (CameraAccessException e) {
            return new String[0];
        } catch (AssertionError e) {
            return new String[0];
        }
    }

    public static CameraManager getCameraManager(Context context) {
        return (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }
}
