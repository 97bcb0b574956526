/*
 * Handles agreement to the privacy policy: it records acceptance in the shared UI state, returns
 * RESULT_OK to the caller, opens the recording screen with the token when needed, and closes the
 * policy screen.
 */
package io.lookback.sdk.ui.recording;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import io.lookback.sdk.app.GlobalState;

/**
* Click of the continue button
*/
class AcceptPolicyClickListener implements View.OnClickListener {
  final AcceptPolicyActivity activity;
  final boolean skipRecording;
  final String token;

  AcceptPolicyClickListener(AcceptPolicyActivity activity, boolean skipRecording, String token) {
    this.activity = activity;
    this.skipRecording = skipRecording;
    this.token = token;
  }

  @Override
  public void onClick(View v) {
    // Remember that the user accepted the policy
    final GlobalState gs = GlobalState.getInstance();
    gs.getUiState().setPrivacyPolicyAccepted(true);
    // Start the recording activity directly from here
    activity.setResult(Activity.RESULT_OK);
    // When skipRecording is true, the policy screen just closes with RESULT_OK and no recording
    // screen is opened.
    if (!skipRecording) {
      final Intent intent = new Intent(activity, RecordingActivity.class);
      // A null token is left out of the intent rather than passed as an extra.
      if (token != null) {
        intent.putExtra(RecordingActivity.TOKEN_PARAM, token);
      }
      activity.startActivity(intent);
    }
    activity.finish();
  }
}
