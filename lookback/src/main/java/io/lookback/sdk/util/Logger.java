/*
 * Thin wrappers over android.util.Log that send every message at error, warning, info or verbose
 * level under the one "Lookback" tag, so all SDK logging can be filtered by that tag.
 */
package io.lookback.sdk.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "Lookback";

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logVerbose(String message) {
        Log.v(TAG, message);
    }

}
