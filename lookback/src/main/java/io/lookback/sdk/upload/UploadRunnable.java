/*
 * Wraps one recording so it can be handed off and uploaded through the manager later, with no
 * error or due-time check.
 */
package io.lookback.sdk.upload;

import io.lookback.sdk.experience.Recording;

class UploadRunnable implements Runnable {
    final UploadManager manager;
    final Recording recording;

    UploadRunnable(UploadManager manager, Recording recording) {
        this.manager = manager;
        this.recording = recording;
    }

    @Override
    public void run() {
        manager.uploadRecording(recording);
    }
}
