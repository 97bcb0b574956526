/*
 * Opens the recordings list screen, using the recording activity as the launching context; that
 * activity is not finished here.
 */
package io.lookback.sdk.ui.recording;

import android.content.Intent;
import android.view.View;

import io.lookback.sdk.ui.dashboard.RecordingsActivity;

class MoreButtonClickListener implements View.OnClickListener {
  final RecordingActivity recordingActivity;

  MoreButtonClickListener(RecordingActivity recordingActivity) {
    this.recordingActivity = recordingActivity;
  }

  @Override
  public void onClick(View v) {
    final Intent intent = new Intent(recordingActivity, RecordingsActivity.class);
    recordingActivity.startActivity(intent);
  }
}
