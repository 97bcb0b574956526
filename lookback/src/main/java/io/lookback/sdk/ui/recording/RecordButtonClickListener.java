/*
 * Toggles recording from the record button. Any tap hides the record tip for good. A running
 * recording is stopped and previewed; otherwise free storage is checked before asking the system
 * for screen capture consent.
 */
package io.lookback.sdk.ui.recording;

import android.view.View;

import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.ui.MessageDialogFragment;
import io.lookback.sdk.util.DeviceInfo;

class RecordButtonClickListener implements View.OnClickListener {
  final RecordingActivity recordingActivity;

  RecordButtonClickListener(RecordingActivity recordingActivity) {
    this.recordingActivity = recordingActivity;
  }

  @Override
  public void onClick(View view) {
    recordingActivity.tipsPreferences.setRecordTipVisible(false);
    recordingActivity.updateTipVisibility();
    if (recordingActivity.recorder.isRecording()) {
      GlobalState.getInstance().getCrashHandler().logInfo("User stopped recording via record button.");
      recordingActivity.recorder.stopAndPreview(recordingActivity);
      recordingActivity.setRecordButtonState(false);
    } else {
      final long available = DeviceInfo.getAvailableStorageBytes();
      // 300 MB
      if (available < 314572800L) {
        long requiredMegaBytes = 300;
        MessageDialogFragment
          .showMessage(recordingActivity, "Storage space running out. " +
              "You need at least " + requiredMegaBytes + "MB to start recording.");
      } else {
        GlobalState.getInstance().getCrashHandler().logInfo("User started recording via record button");
        // The capture consent result returns to the activity with request code 0.
        recordingActivity.startActivityForResult(
            recordingActivity.projectionManager().createScreenCaptureIntent(), 0);
      }
    }
  }
}
