// Stand-in for Crashlytics (com.crashlytics.sdk.android, which no registry serves): a crash-reporting service is
// not rebuilt here. The exceptions that the app reports are written to the device log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "logException", throwable);
    }
}
