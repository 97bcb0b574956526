/*
 * Turns UI requests to start, stop, preview, or stop on screen lock into Runnables posted to
 * RecorderManager's handler thread, where they run in the order posted. After changing recording
 * state, each task posts a RecordingStateChangedEvent on the UiBus, and some tasks then open the
 * preview activity for the finished recording. isRecording is the only call that reads state
 * directly instead of posting.
 */
package io.lookback.sdk.record;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;

import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.ui.AppSettings;
import io.lookback.sdk.ui.bus.RecordingStateChangedEvent;
import io.lookback.sdk.ui.bus.UiBus;
import io.lookback.sdk.ui.preview.PreviewActivity;

/**
 * Controller logic for starting, stopping recordings, backed by the given recorderManager.
 */
public class RecordingController {
    final RecorderManager recorder;
    final AppSettings uiState;
    final UiBus eventBus;

    public RecordingController(RecorderManager recorder, AppSettings uiState, UiBus eventBus) {
        this.recorder = recorder;
        this.uiState = uiState;
        this.eventBus = eventBus;
    }

    private Intent createPreviewIntent(Recording recording, Context context) {
        Class<?> previewActivity = GlobalState.getInstance().getUiHost().previewActivity;
        Intent intent = new Intent(context, previewActivity);
        intent.putExtra(PreviewActivity.EXPERIENCE_ID, recording.getId());
        return intent;
    }

    private Runnable createStartTask(final MediaProjection projection, final RecordingParams params) {
        return new Runnable() {
            @Override
            public void run() {
                // Posts the state event even when startRecording failed or was ignored, so
                // listeners must check isRecording themselves.
                recorder.startRecording(projection, params);
                eventBus.post(new RecordingStateChangedEvent());
            }
        };
    }

    private Runnable createStopTask() {
        return new Runnable() {
            @Override
            public void run() {
                // The event is posted only when a recording was really stopped.
                if (recorder.isRecording()) {
                    recorder.stopRecording();
                    eventBus.post(new RecordingStateChangedEvent());
                }
            }
        };
    }

    private Runnable createStopAndPreviewTask(final Context context) {
        return new Runnable() {
            @Override
            public void run() {
                // Always posts the event; the preview opens only if a recording was returned and a
                // context was given.
                Recording recording = recorder.stopRecording();
                eventBus.post(new RecordingStateChangedEvent());
                if (recording != null && context != null) {
                    Intent intent = createPreviewIntent(recording, context);
                    // NEW_TASK is required when starting an activity from a context that is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        };
    }

    private Runnable createScreenLockTask(final Context context) {
        return new Runnable() {
            @Override
            public void run() {
                // Stops only when a recording is active and the stop-when-screen-off setting is
                // on; otherwise the task does nothing.
                if (recorder.isRecording() && uiState.isStopWhenScreenOff()) {
                    final Recording recording = recorder.stopRecording("Recording stopped because device screen has " +
                            "been locked.");
                    eventBus.post(new RecordingStateChangedEvent());
                    if (recording != null) {
                        // The preview is launched on the main looper at the front of its queue,
                        // not on the recording thread.
                        new Handler(context.getMainLooper()).postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = createPreviewIntent(recording, context);
                                // CLEAR_TASK together with NEW_TASK replaces the existing task
                                // stack with the preview.
                                intent.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                                );
                                context.startActivity(intent);
                            }
                        });
                    }
                }
            }
        };
    }

    /**
     * Stops the current recording.
     */
    public void stopRecording() {
        this.recorder.post(this.createStopTask());
    }

    public void stopAndPreview(Context context) {
        this.recorder.post(this.createStopAndPreviewTask(context));
    }

    /**
     * Starts a new recording with the given parameters.
     */
    public void startRecording(MediaProjection projection, final RecordingParams params) {
        this.recorder.post(this.createStartTask(projection, params));
    }

    public void stopOnScreenLock(final Context context) {
        this.recorder.post(this.createScreenLockTask(context));
    }

    /**
     * Reads state immediately, so a start or stop still queued on the handler is not reflected
     * yet.
     */
    public boolean isRecording() {
        return recorder.isRecording();
    }
}
