/*
 * Dismisses the record button tip when it is tapped, saving that choice and refreshing the tip's
 * visibility on the recording screen.
 */
package io.lookback.sdk.ui.recording;

import android.view.View;

class TipClickListener implements View.OnClickListener {
  final RecordingActivity recordingActivity;

  TipClickListener(RecordingActivity recordingActivity) {
    this.recordingActivity = recordingActivity;
  }

  @Override
  public void onClick(View view) {
    recordingActivity.tipsPreferences.setRecordTipVisible(false);
    recordingActivity.updateTipVisibility();
  }
}
