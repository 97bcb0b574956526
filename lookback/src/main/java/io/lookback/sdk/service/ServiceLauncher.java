/*
 * Asks the system to start RecordingService through an explicit intent.
 */
package io.lookback.sdk.service;

import android.content.Context;
import android.content.Intent;

public class ServiceLauncher {
    public static void start(Context context) {
        context.startService(new Intent(context, RecordingService.class));
    }
}
