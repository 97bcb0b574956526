/*
 * Owns the single current Recorder and a dedicated handler thread on which recordings are built
 * and error callbacks run. Starting a recording creates a database entry, sets its upload
 * settings, and starts each media and support step in a fixed order. A failed start leaves no
 * usable recorder. Stopping finishes the recorder and clears the reference, so isRecording stays
 * false until another start succeeds.
 */
package io.lookback.sdk.record;

import android.content.Context;
import android.media.CamcorderProfile;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.util.DisplayMetrics;

import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.experience.RecordingDb;
import io.lookback.sdk.experience.RecordingDbException;
import io.lookback.sdk.record.base.ErrorListener;
import io.lookback.sdk.record.base.RecorderException;
import io.lookback.sdk.record.camera.CameraRecorder;
import io.lookback.sdk.record.freespace.FreeSpaceMonitor;
import io.lookback.sdk.record.info.RecordingInfo;
import io.lookback.sdk.record.screen.ScreenIndicator;
import io.lookback.sdk.record.screen.ScreenRecorder;
import io.lookback.sdk.record.screen.ScreenSettings;
import io.lookback.sdk.record.start.RecordingStarter;
import io.lookback.sdk.record.trace.TraceLog;
import io.lookback.sdk.service.RecordingService;
import io.lookback.sdk.upload.UploadManager;
import io.lookback.sdk.util.DeviceInfo;
import io.lookback.sdk.util.HandlerFactory;
import io.lookback.sdk.util.NotificationHelper;

public class RecorderManager {
    private final RecordingDb recordingDb;
    private final UploadManager uploadManager;
    private final NotificationHelper errorReporter;
    private final Context context;
    private final RecordingStarter recordingStarter;

    /**
     * Background thread handler. Error callbacks from steps are posted here, and
     * RecordingController posts its start and stop tasks here, so all of them run one at a time.
     */
    final Handler handler;

    /**
     * Null when idle or when the last start failed; it can also hold an inactive recorder after a
     * step reported an error.
     */
    private Recorder recorder;

    public RecorderManager(Context context, RecordingDb recordingDb,
                           NotificationHelper errorReporter,
                           UploadManager uploadManager,
                           RecordingStarter recordingStarter) {
        this.context = context;
        this.recordingDb = recordingDb;
        this.errorReporter = errorReporter;
        this.uploadManager = uploadManager;
        this.recordingStarter = recordingStarter;

        handler = HandlerFactory.startHandlerThread("Lookback-recording-thread");
    }

    private ErrorListener createErrorListener(final Recorder recorder) {
        return new ErrorListener() {
            @Override
            public void onError(final String msg) {
                // The failure runs on the recording thread rather than on the thread that reported
                // it, so it cannot interleave with a start or stop task.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        recorder.failWithMessage(msg);
                    }
                });

            }

            @Override
            public void onError(final String msg, final Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        recorder.failWithException(msg, e);
                    }
                });
            }
        };
    }

    private static String describeProfile(CamcorderProfile profile) {
        // CamcorderProfile.get returns null here when no suitable camera exists, and this text
        // records that case.
        if (profile == null) {
            return "No back-facing camera present.";
        } else {
            return "CamcorderProfile: size=" + profile.videoFrameWidth + "x" + profile
                    .videoFrameHeight + " frameRate=" + profile.videoFrameRate + " bitRate=" +
                    profile.videoBitRate;
        }
    }

    private static void logCameraProfile(TraceLog trace) {
        String profile = describeProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
        GlobalState.getInstance().getCrashHandler().logInfo(profile);
        trace.log(profile);
    }

    /**
     * Starts the actual media recorders. NOT RUN ON UI THREAD.
     */
    private Recorder createRecorder(MediaProjection projection, RecordingParams params) {
        Recording recording;
        try {
            // On a database error the user sees a message and no Recorder is made, so isRecording
            // stays false.
            recording = recordingDb.newRecording();
        } catch (RecordingDbException e) {
            errorReporter.showMessage("Recording failed due to db error: ", e.getMessage());
            return null;
        }

        recording.setToken(params.teamToken);
        recording.setUploadApiUrl(params.uploadApiUrl);
        recording.setTestId(params.testId);

        // The starter is told about the id before any media starts, so it is told even if a step
        // fails below.
        recordingStarter.onRecordingStarted(
                recording.getId(), params.teamToken, recording.getUploadApiUrl());

        DisplayMetrics displayMetrics = DeviceInfo.getDisplayMetrics(context);

        Recorder recorder = null;

        try {
            recorder = new Recorder(recording, errorReporter, uploadManager);

            ErrorListener errorListener = createErrorListener(recorder);
            TraceLog traceLog = recorder.getTrace();
            traceLog.log("RecorderManager startRecorder(" + params
                    .toString() + ")");
            GlobalState.getInstance().getCrashHandler().logInfo(params.toString());
            logCameraProfile(traceLog);

            // Steps are added in start order, and stopSteps later stops them in that same order. A
            // camera step is present only when cameraInfo is non-null.
            if (params.hasCamera()) {
                recorder.addStep(
                        CameraRecorder.start(context, errorListener, recording,
                                params.recordVoice, params.cameraInfo, traceLog));
            }

            // Voice is taken from the screen capture only when the camera isn't recording.
            boolean recordAudio = !params.hasCamera() && params.recordVoice;
            // With a camera, voice goes to the camera step and the screen recorder records no
            // audio. Without a camera, audio here equals recordVoice.
            ScreenRecorder screenRecorder = ScreenRecorder.start(errorListener,
                    recording,
                    projection,
                    displayMetrics,
                    params.screenParams,
                    recordAudio,
                    traceLog);
            recorder.addStep(screenRecorder);

            recorder.addStep(RecordingInfo.create(recording, context, params, traceLog));
            recorder.addStep(ScreenSettings.create(context));
            // The monitor gets the recorder itself, so it can end the recording as well as log.
            recorder.addStep(FreeSpaceMonitor.create(recorder, traceLog));

            if (params.showRecordingIndicator) {
                recorder.addStep(
                        ScreenIndicator.create(
                                context, GlobalState.getInstance().getUiHost().recordingActivity));
            }
            recorder.addStep(RecordingService.createStep());
        } catch (RecorderException e) {
            // recorder is null only if the Recorder constructor threw. Otherwise the steps already
            // added are stopped through the failure path.
            if (recorder != null) {
                recorder.failWithException(e.getMessage(), e);
            }
            // Clearing the reference makes a failed start look exactly like no recording.
            recorder = null;
        }


        return recorder;
    }

    public Recording stopRecording() {
        if (isRecording()) {
            // finish queues the upload even when it returns null.
            Recording recording = recorder.finish();
            recorder = null;
            return recording;
        }
        return null;
    }

    public Recording stopRecording(String reason) {
        if (isRecording()) {
            Recording recording = recorder.stopRecording(reason);
            recorder = null;
            return recording;
        }
        return null;
    }

    public void startRecording(MediaProjection projection, RecordingParams params) {
        // A second start while one is active is ignored.
        if (!isRecording()) {
            recorder = createRecorder(projection, params);
        }
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public boolean isRecording() {
        // Checks active as well as non-null, because a recorder ended by an error callback stays
        // referenced but is inactive.
        return recorder != null && recorder.isActive();
    }
}
