/*
 * Static queries about the device: free storage on the data partition, real display size, and
 * aspect-ratio comparison. It also checks the package name, and checks Build.DEVICE against fixed
 * lists of codenames.
 */
package io.lookback.sdk.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import io.lookback.sdk.upload.rest.Size;

public class DeviceInfo {

    public static long getAvailableStorageBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Free bytes are blocks times block size, e.g. 1000 blocks of 4096 bytes give 4096000.
        // Both values are longs, so large volumes don't overflow.
        return availableBlocks * blockSize;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    public static boolean hasSameAspectRatio(Size imageSize, Size screenSize) {
        // Cross-multiplies instead of dividing, in long so int sizes can't overflow. For example,
        // 1920x1080 and 1280x720 give 1920*720 = 1280*1080 = 1382400, so they match.
        return ((long) imageSize.width * screenSize.height) == ((long) screenSize.width * imageSize.height);
    }

    public static boolean isProblemDevice() {
        // isMantaDevice is not part of this check.
        return isMakoDevice() || isNexusFamilyDevice() || isTigerDevice();
    }

    public static boolean isAwesomeApp(Context context) {
        return context.getPackageName().equals("io.lookback.awesome");
    }

    public static boolean isMakoDevice() {
        return Build.DEVICE.equals("mako");
    }

    public static boolean isNexusFamilyDevice() {
        return Build.DEVICE.equals("grouper") ||
               Build.DEVICE.equals("tilapia") ||
               Build.DEVICE.equals("deb") ||
               Build.DEVICE.equals("flo");
    }

    public static boolean isMantaDevice() {
        return Build.DEVICE.equals("manta");
    }

    public static boolean isTigerDevice() {
        return Build.DEVICE.equals("g3") ||
               Build.DEVICE.equals("tigers") ||
               Build.DEVICE.equals("tiger6");
    }

}
