/*
 * Shows a hint describing what will be recorded, chosen from the shared face and voice settings.
 * It registers a refresher so the text is recomputed whenever those settings report a change.
 */
package io.lookback.sdk.ui.recording;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.ui.AppSettings;

/**
 * A custom view for providing different hints to the user.
 */
public class HintText extends TextView {

  private final AppSettings settings = GlobalState.getInstance().getUiState();

  public HintText(Context context, AttributeSet attrs) {
    super(context, attrs);
    settings.addChangeListener(new HintTextRefresher(this));
  }

  /**
   * Maps the two flags to one of four strings. For example, face on and voice off gives the
   * screen-and-face-without-voice hint, and both off gives screen only.
   */
  private int selectHintResource() {
    boolean hasFaceRecording = settings.isRecordFace();
    boolean hasVoiceRecording = settings.isRecordVoice();
    int resourceId;
    if (hasFaceRecording) {
      resourceId = hasVoiceRecording ?
              R.string.lookback_record_screen_face_and_voice :
              R.string.lookback_record_screen_and_face_without_voice;
    } else {
      resourceId = hasVoiceRecording ?
              R.string.lookback_record_screen_and_voice :
              R.string.lookback_record_screen_only;
    }
    return resourceId;
  }

  /**
   * Updates the text depending on the current AppSettings
   */
  public void updateText() {
    int resourceId = selectHintResource();
    setText(resourceId);
  }
}
