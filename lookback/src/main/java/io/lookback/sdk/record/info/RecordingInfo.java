/*
 * create fills a REST RecordingInfo with app, device, screen, camera and user details and stamps
 * the start time on both the info and the Recording. It then writes info.json at once through
 * InfoFileStorage, and a failed write stops the recording from starting. stop later computes the
 * elapsed time, stores it on the Recording in milliseconds and in the info in seconds, and
 * rewrites the file, only tracing a failed write.
 */
package io.lookback.sdk.record.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.record.RecordingParams;
import io.lookback.sdk.record.base.RecorderException;
import io.lookback.sdk.record.base.Step;
import io.lookback.sdk.record.trace.TraceLog;

import java.io.IOException;
import java.util.Locale;

/**
 * Writes the recording's info.json when it starts, and its duration when it stops.
 */
public class RecordingInfo implements Step {
    private final Recording recording;
    /**
     * Fully qualified because this class shares the simple name RecordingInfo with the REST model
     * it fills.
     */
    private final io.lookback.sdk.upload.rest.RecordingInfo info;
    private final TraceLog trace;

    /**
     * Private, so every instance comes from create, which has already saved the file once.
     */
    private RecordingInfo(Recording recording, io.lookback.sdk.upload.rest.RecordingInfo info, TraceLog trace) {
        this.recording = recording;
        this.info = info;
        this.trace = trace;
    }

    public static RecordingInfo create(Recording recording, Context context, RecordingParams params,
                                       TraceLog trace) throws RecorderException {
        io.lookback.sdk.upload.rest.RecordingInfo info = new io.lookback.sdk.upload.rest.RecordingInfo();
        info.applicationBundleId = context.getPackageName();
        info.applicationDisplayName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        try {
            info.applicationVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package info is traced and leaves applicationVersion unset instead of
            // failing the start.
            trace.logException(e);
        }
        info.device = Build.MANUFACTURER + " " + Build.MODEL;
        info.lookbackLibraryVersion = "0.9.13";
        info.screenSize = params.screenParams.size;
        info.screenFramerateLimit = params.screenParams.fps;
        // cameraSize stays null when the recording has no camera.
        info.cameraSize = params.hasCamera() ? params.cameraInfo.getVideoParams().size : null;
        info.userLanguage = Locale.getDefault().toString();
        info.userName = params.userEmail;
        info.sequence = 1;
        info.sessionGroupID = recording.getId();
        info.deviceBeingRecorded.deviceModel = Build.MODEL;
        info.deviceBeingRecorded.operatingSystemVersion = Build.VERSION.RELEASE;
        info.deviceBeingRecorded.platform = "android";
        // The same millisecond start time is kept in the info and on the Recording, and stop
        // measures from it.
        info.startedAt = System.currentTimeMillis();
        recording.setRecordingTime(info.startedAt);

        RecordingInfo step = new RecordingInfo(recording, info, trace);
        try {
            step.save();
        } catch (IOException e) {
            throw new RecorderException("Cannot write the info file: " + e.getMessage(), e);
        }
        return step;
    }

    private void save() throws IOException {
        InfoFileStorage.save(recording, info);
    }

    @Override
    public void stop() {
        // For example, a 90500 ms recording stores 90500 on the Recording and 90.5 seconds as both
        // duration and totalDuration.
        long duration = System.currentTimeMillis() - info.startedAt;
        recording.setRecordingDuration(duration);
        info.duration = duration / 1000.0;
        info.totalDuration = info.duration;
        try {
            save();
        } catch (IOException e) {
            // stop never throws: a failed final write is only traced, which leaves the file as
            // create wrote it, without a duration.
            trace.logException(e);
        }
    }
}
