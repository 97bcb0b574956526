/*
 * Runs the processing and upload of recordings one at a time on a single background thread, and
 * sorts each failure by type. An UploadException leaves a recoverable error on the recording and
 * schedules a retry. Any other BaseUploadException leaves a permanent error and shows a
 * notification. Any other Throwable leaves a permanent error and goes to the crash handler.
 * uploadPending re-queues recordings from the database whose errors are recoverable.
 */
package io.lookback.sdk.upload;

import android.net.wifi.WifiManager;

import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.experience.RecordingDb;
import io.lookback.sdk.upload.rest.UploadApiFactory;
import io.lookback.sdk.upload.task.FileUploader;
import io.lookback.sdk.upload.task.exception.BaseUploadException;
import io.lookback.sdk.upload.task.exception.UploadException;
import io.lookback.sdk.util.Clock;
import io.lookback.sdk.util.NotificationHelper;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Schedules a recording to be processed and then uploaded to the server.
 * Recordings with a recoverable error are retried later.
 * Errors are stored on the recording.
 */
public class UploadManager {
    final Clock clock = new Clock();
    private final UploadPipeline uploader;
    private final NotificationHelper notifier;
    private final RecordingDb recordingDb;
    private final ScheduledThreadPoolExecutor executor;

    public UploadManager(UploadApiFactory uploadApiFactory, FileUploader fileUploader, NotificationHelper notifier, WifiManager.WifiLock wifiLock, RecordingDb recordingDb) {
        this.uploader = new UploadPipeline(uploadApiFactory, fileUploader, wifiLock);
        this.notifier = notifier;
        this.recordingDb = recordingDb;
        // A single worker thread means queued uploads and delayed retries never run at the same
        // time.
        this.executor = new ScheduledThreadPoolExecutor(1);
    }

    private void scheduleRetry(Recording recording) {
        // The extra second makes the retry fire just after the stored retry time. For example, a
        // retry time 5000 ms from now gives a 6000 ms delay. If the time has already passed, the
        // delay can be zero or negative, and the executor then runs the retry at once.
        long delay = recording.getNextRetryTime() - clock.now() + 1000L;
        RetryRunnable retry = new RetryRunnable(this, recording);
        executor.schedule(retry, delay, TimeUnit.MILLISECONDS);
    }

    final void uploadRecording(Recording recording) {
        try {
            uploader.process(recording);
        } catch (UploadException e) {
            recording.setError(e.getMessage(), true);

            scheduleRetry(recording);
        } catch (BaseUploadException e) {
            String msg = e.getMessage();

            recording.setError(msg, false);

            notifier.showErrorNotification("Uploading error", msg);
        } catch (Throwable t) {
            recording.setError(t.getMessage(), false);

            GlobalState.getInstance().getCrashHandler().logException(t);
        }
    }

    public void uploadPending() {
        for (Recording recording : recordingDb.allRecordingsIgnoringErrors()) {
            if (recording.hasRecoverableError())
                queueUpload(recording);
        }
    }

    public void queueUpload(Recording recording) {
        // The retry time is reset, so a manual or pending re-queue starts fresh instead of keeping
        // an earlier retry time.
        recording.resetRetryTime();
        executor.execute(new UploadRunnable(this, recording));
    }
}
