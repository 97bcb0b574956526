/*
 * Reports the start of a recording to the upload API on a background thread. onRecordingStarted
 * takes the start time on the calling thread, so the stamp is the moment of the call and not the
 * moment the request is sent. It then queues the request on a single-thread executor, so reports
 * go out one at a time in the order of the calls. A RetrofitError is logged as a warning and not
 * retried.
 */
package io.lookback.sdk.record.start;

import android.content.Context;

import io.lookback.sdk.upload.rest.RecordingStartedRequest;
import io.lookback.sdk.upload.rest.UploadApiFactory;
import io.lookback.sdk.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit.RetrofitError;

/**
 * Tells the upload server, in the background, that a recording has started.
 */
public class RecordingStarter {
    private final UploadApiFactory apiFactory;
    private final Executor executor;

    private RecordingStarter(UploadApiFactory apiFactory, Executor executor) {
        this.apiFactory = apiFactory;
        this.executor = executor;
    }

    public static RecordingStarter create(Context context, UploadApiFactory apiFactory) {
        return new RecordingStarter(apiFactory, Executors.newSingleThreadExecutor());
    }

    public void onRecordingStarted(String recordingId, String teamToken, final String uploadApiUrl) {
        // SimpleDateFormat is not thread-safe, so a new one is made on each call; Locale.US keeps
        // the digits ASCII on every device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The pattern ends in a literal 'Z', which marks UTC, so the formatter must be set to UTC
        // or the stamp would show local time as if it were UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        final RecordingStartInfo info = new RecordingStartInfo(recordingId, teamToken, format.format(new Date()));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The API is built per request from the URL passed in, so each report goes to
                    // the URL given with it.
                    apiFactory.createApi(uploadApiUrl).recordingStarted(new RecordingStartedRequest(info));
                } catch (RetrofitError e) {
                    Logger.logWarning("Could not report the recording's start: " + e.getMessage());
                }
            }
        });
    }
}
