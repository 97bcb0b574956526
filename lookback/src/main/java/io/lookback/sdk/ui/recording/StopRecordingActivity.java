package io.lookback.sdk.ui.recording;

import android.app.Activity;
import android.os.Bundle;

import io.lookback.sdk.app.GlobalState;

/**
 * Opened from the recording notification: stops the recording and shows its preview.
 */
public class StopRecordingActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GlobalState.getInstance().getRecordingController().stopAndPreview(this);
    finish();
  }
}
