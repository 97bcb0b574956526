/*
 * Re-uploads a recording from a scheduled retry, but only while it still has a recoverable error.
 */
package io.lookback.sdk.upload;

import io.lookback.sdk.experience.Recording;

class RetryRunnable implements Runnable {
    final UploadManager manager;
    final Recording recording;

    RetryRunnable(UploadManager manager, Recording recording) {
        this.manager = manager;
        this.recording = recording;
    }

    @Override
    public void run() {
        // Make sure that the recording couldn't have been uploaded already.
        if (recording.hasRecoverableError()) {
            long diff = recording.getNextRetryTime() - manager.clock.now();

            // Fires when the retry time is under one second away or already past, e.g. next retry
            // 5000, now 4200 gives 800, so it uploads.
            if (diff < 1000L)
                manager.uploadRecording(recording);
        }
    }
}
