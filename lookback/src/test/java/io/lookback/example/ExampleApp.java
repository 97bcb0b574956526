package io.lookback.example;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.ui.recording.AcceptPolicyActivity;
import io.lookback.sdk.ui.recording.RecordingActivity;
import io.lookback.sdk.ui.recording.RecordingEndpoint;

/**
 * The example host: an app that embeds the Lookback SDK. It sets the SDK up when it starts, points it
 * at the upload server on this machine (the stand-in stubs.lookback.UploadServer, on the port in the
 * system property lookback.example.port) and opens the recorder.
 */
public class ExampleApp extends Application {

    /**
     * Sends both API calls and uploads to the same local server.
     */
    static class Endpoint implements RecordingEndpoint {
        @Override
        public String getDefaultToken() {
            return "example-team-token";
        }

        @Override
        public String getApiUrl() {
            return getUploadUrl();
        }

        @Override
        public String getUploadUrl() {
            // The property is read on every call, so a test can set the port after the app has
            // been created. Without it, port 8089 is used.
            return "http://127.0.0.1:" + System.getProperty("lookback.example.port", "8089");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // GlobalState has to be initialized before getInstance() is used on the next line.
        GlobalState.initialize(this);
        GlobalState.getInstance().setPreview(new Endpoint());
    }

    /**
     * Opens the recorder; the first time, the user is asked to accept Lookback's privacy policy.
     */
    public static void openRecorder(Context context) {
        // The recorder is skipped until the policy is accepted; AcceptPolicyActivity comes first.
        Class<?> screen = GlobalState.getInstance().getUiState().isPrivacyPolicyAccepted()
                ? RecordingActivity.class : AcceptPolicyActivity.class;
        // The context may be the Application rather than an Activity, and starting an activity
        // from a non-activity context needs NEW_TASK.
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
