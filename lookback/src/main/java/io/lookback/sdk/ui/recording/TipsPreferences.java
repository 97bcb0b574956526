/*
 * Caches two tip visibility flags loaded from shared preferences, both defaulting to visible, and
 * writes each change back through an asynchronous apply.
 */
package io.lookback.sdk.ui.recording;

import android.content.SharedPreferences;

public class TipsPreferences {
  private final SharedPreferences preferences;
  private boolean recordTipVisible;
  private boolean weAreRecordingVisible;

  public TipsPreferences(SharedPreferences preferences) {
    this.preferences = preferences;
    this.recordTipVisible = preferences.getBoolean("show_record_button_tip", true);
    this.weAreRecordingVisible = preferences.getBoolean("show_we_are_recording", true);
  }

  public void setRecordTipVisible(boolean visible) {
    this.recordTipVisible = visible;
    preferences.edit().putBoolean("show_record_button_tip", visible).apply();
  }

  /**
   * Returns the cached value, so a change that other code makes to the stored key after
   * construction is not seen here.
   */
  public boolean isRecordTipVisible() {
    return recordTipVisible;
  }

  public void setWeAreRecordingVisible(boolean visible) {
    this.weAreRecordingVisible = visible;
    preferences.edit().putBoolean("show_we_are_recording", visible).apply();
  }

  public boolean isWeAreRecordingVisible() {
    return weAreRecordingVisible;
  }
}
