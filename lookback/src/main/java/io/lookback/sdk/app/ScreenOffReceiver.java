/*
 * Stops recording when the screen turns off. GlobalState registers it for ACTION_SCREEN_OFF, and
 * each broadcast calls the controller's stopOnScreenLock with the receiving context.
 */
package io.lookback.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.lookback.sdk.record.RecordingController;

class ScreenOffReceiver extends BroadcastReceiver {
    final GlobalState globalState;
    final RecordingController recordingController;

    ScreenOffReceiver(GlobalState globalState, RecordingController recordingController) {
        this.globalState = globalState;
        this.recordingController = recordingController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on the main thread, as receiver callbacks do by default.
        recordingController.stopOnScreenLock(context);
    }
}
