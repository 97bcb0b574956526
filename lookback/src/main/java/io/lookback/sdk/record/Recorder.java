/*
 * Wraps one Recording together with its ordered list of Steps and a trace log created at
 * construction. Every path that ends a recording goes through complete(). It runs only once
 * because it clears the active flag first, then marks the recording as recorded, stops the steps,
 * and writes thumbnails and file sizes. finish() also queues the upload and turns a step's
 * RecorderException into a user message. The failure paths write to the trace and to the crash
 * handler, then mark the recording with an error. Step exceptions leave complete() without being
 * declared, so callers catch Exception and test for RecorderException.
 */
package io.lookback.sdk.record;

import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.FileSizes;
import io.lookback.sdk.experience.ProcessingState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.experience.Thumbnails;
import io.lookback.sdk.record.base.RecorderException;
import io.lookback.sdk.record.base.Step;
import io.lookback.sdk.record.trace.TraceLog;
import io.lookback.sdk.record.trace.TraceRecorder;
import io.lookback.sdk.upload.UploadManager;
import io.lookback.sdk.util.NotificationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the steps of one recording, stops them when the recording finishes or fails and
 * then queues the recording for upload.
 */
public class Recorder {
    private final Recording recording;
    private final NotificationHelper errorReporter;
    private final List<Step> steps;
    private final TraceRecorder traceRecorder;
    private final UploadManager uploadManager;

    /**
     * Set at construction and cleared by the first stopSteps call, so the steps are stopped at
     * most once.
     */
    private boolean started;
    /**
     * Volatile because isActive is reached through RecorderManager.isRecording, which
     * RecordingController calls directly rather than through the recording thread.
     */
    private volatile boolean active;

    public Recorder(Recording recording, NotificationHelper errorReporter,
                    UploadManager uploadManager) throws RecorderException {
        this.recording = recording;
        this.errorReporter = errorReporter;
        this.steps = new ArrayList<>();
        this.traceRecorder = TraceRecorder.create(recording);
        this.uploadManager = uploadManager;

        this.started = true;
        this.active = true;
    }

    private void failRecording(String msg) {
        errorReporter.showMessage("Recording failed", msg);
        try {
            complete();
        } catch (Exception e) {
            // complete() passes on a step's RecorderException without declaring it.
            if (!(e instanceof RecorderException)) {
                throw e;
            }
        }
        // The error is set after complete() has already set EXPERIENCE_RECORDED, so it is the last
        // change this path makes to the recording.
        recording.setError(msg, false);
    }

    private void stopSteps() {
        if (!started) return;
        started = false;
        RuntimeException runtimeException = null;
        RecorderException recorderException = null;

        // Every step is stopped, in the order added, even when an earlier one throws. Only the
        // last runtime exception and the last RecorderException are kept.
        for (Step step : this.steps) {
            try {
                step.stop();
            } catch (RuntimeException e) {
                runtimeException = e;
                traceRecorder.logException(e);
            } catch (Exception e) {
                // Steps throw RecorderException without declaring it.
                if (!(e instanceof RecorderException)) {
                    throw e;
                }
                recorderException = (RecorderException) e;
                traceRecorder.logException(recorderException);
            }
        }
        // TODO: Give trace to recording?
        traceRecorder.close();
        // The trace is closed before any rethrow. A runtime exception takes priority over a
        // RecorderException when both occurred.
        if (runtimeException != null) {
            throw runtimeException;
        } else if (recorderException != null) {
            // sneakyThrow lets the checked RecorderException leave a method that declares no
            // throws clause.
            throw Recorder.<RuntimeException>sneakyThrow(recorderException);
        }
    }

    public TraceLog getTrace() {
        return traceRecorder;
    }

    public void addStep(Step step) {
        this.steps.add(step);
    }

    public void failWithMessage(String msg) {
        traceRecorder.logError(msg);
        GlobalState.getInstance().getCrashHandler().logError(msg);
        failRecording(msg);
    }

    public void failWithException(String msg, Exception e) {
        traceRecorder.logErrorWithException(msg, e);
        GlobalState.getInstance().getCrashHandler().logException(e);
        failRecording(msg);
    }

    public Recording finish() {
        try {
            complete();
            return recording;
        } catch (Exception e) {
            // complete() passes on a step's RecorderException without declaring it.
            if (!(e instanceof RecorderException)) {
                throw e;
            }
            errorReporter.showMessage("Recording failed", e.getMessage());
        } finally {
            // Runs on every exit, including a rethrown exception of another type, so the recording
            // is always queued.
            uploadManager.queueUpload(recording);
        }
        // Reached only after a RecorderException was reported, so the caller gets null instead of
        // the recording.
        return null;
    }

    public Recording stopRecording(String reason) {
        traceRecorder.log(reason);
        errorReporter.showMessage("Recording stopped", reason);
        return finish();
    }

    public void complete() {
        if (active) {
            active = false;
            recording.setProcessingState(ProcessingState.EXPERIENCE_RECORDED);
            // If a step throws here, thumbnails and file sizes are skipped. active is already
            // false, so calling again does nothing.
            stopSteps();
            Thumbnails.generateThumbnails(recording);
            recording.setFileSizes(FileSizes.calculate(recording));
        }
    }

    public void stopWithReason(String reason) {
        errorReporter.showMessage("Recording stopped", reason);
        finish();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the cast lets a checked Throwable
     * escape undeclared. The return type exists only so callers can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
