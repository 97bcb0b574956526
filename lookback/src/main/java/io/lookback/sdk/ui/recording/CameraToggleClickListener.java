/*
 * Click handler for the camera toggle that logs the button's new checked state through the global
 * crash handler, then saves that state as the record-face setting in the button's camera settings.
 */
package io.lookback.sdk.ui.recording;

import android.view.View;

import io.lookback.sdk.app.GlobalState;

class CameraToggleClickListener implements View.OnClickListener {

  final CameraToggleButton button;

  CameraToggleClickListener(CameraToggleButton button) {
    this.button = button;
  }

  @Override
  public void onClick(View v) {
    boolean isChecked = button.isChecked();
    GlobalState.getInstance().getCrashHandler().logInfo("User clicked cameraButton setting it to = " + isChecked);
    button.cameraSettings.setRecordFace(button.isChecked());
  }
}
