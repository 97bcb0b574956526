/*
 * Starts a named HandlerThread and returns a Handler bound to its looper, so work posted to it
 * runs on that thread.
 */
package io.lookback.sdk.util;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerFactory {

    public static Handler startHandlerThread(String name) {
        HandlerThread ht = new HandlerThread(name);
        // start must come first, because getLooper waits until the running thread has prepared its
        // looper.
        ht.start();
        return new Handler(ht.getLooper());
    }


}
