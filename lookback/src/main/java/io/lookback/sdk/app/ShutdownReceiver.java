/*
 * GlobalState registers it for ACTION_SHUTDOWN, and each broadcast calls the controller's
 * stopRecording as the device powers off.
 */
package io.lookback.sdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.lookback.sdk.record.RecordingController;

class ShutdownReceiver extends BroadcastReceiver {
    final GlobalState globalState;
    final RecordingController recordingController;

    ShutdownReceiver(GlobalState globalState, RecordingController recordingController) {
        this.globalState = globalState;
        this.recordingController = recordingController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Does not inspect the intent, because the filter admits only the shutdown action.
        recordingController.stopRecording();
    }
}
