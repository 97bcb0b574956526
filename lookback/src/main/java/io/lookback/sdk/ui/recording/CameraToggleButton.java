/*
 * A toggle button for face recording. It is disabled on devices without a usable camera, and its
 * checked state can be synced from the shared UI settings.
 */
package io.lookback.sdk.ui.recording;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.record.camera.CameraUtil;
import io.lookback.sdk.ui.AppSettings;

public class CameraToggleButton extends ToggleButton {

  final AppSettings cameraSettings = GlobalState.getInstance().getUiState();

  public CameraToggleButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // If the device doesn't have a usable camera, disable the camera button.
    setEnabled(CameraUtil.isSupported(context));
    setOnClickListener(new CameraToggleClickListener(this));
  }

  /**
   * Copies the shared record-face setting into the checked state; call it to bring the button back
   * in line with that setting.
   */
  public void updateChecked() {
    setChecked(cameraSettings.isRecordFace());
  }
}
