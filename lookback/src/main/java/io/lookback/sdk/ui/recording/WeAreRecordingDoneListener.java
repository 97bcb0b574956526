/*
 * Closes the we-are-recording screen when its confirm button is pressed, without setting a result.
 */
package io.lookback.sdk.ui.recording;

import android.view.View;

class WeAreRecordingDoneListener implements View.OnClickListener {
  final WeAreRecordingActivity activity;

  WeAreRecordingDoneListener(WeAreRecordingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
