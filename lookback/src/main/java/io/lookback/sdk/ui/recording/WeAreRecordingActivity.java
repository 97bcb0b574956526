/*
 * Shows the we-are-recording layout with a confirm button that closes the screen when pressed.
 */
package io.lookback.sdk.ui.recording;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import io.lookback.sdk.R;

public class WeAreRecordingActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lookback_activity_we_are_recording);

    Button okButton = (Button) findViewById(R.id.lookback_perfect_button);

    okButton.setOnClickListener(new WeAreRecordingDoneListener(this));
  }
}
