/*
 * Connects the seek bar to the player: a user drag seeks playback, touching the bar pauses it, and
 * releasing resumes only if it was playing when the drag began.
 */
package io.lookback.sdk.ui.preview;

import android.widget.SeekBar;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

  final VideoSeekBar seekBar;

  private boolean wasPlaying;

  SeekBarChangeListener(VideoSeekBar _seekBar) {
    seekBar = _seekBar;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (fromUser) {
      this.seekBar.player.seekTo(progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    wasPlaying = this.seekBar.player.isPlaying();
    this.seekBar.player.pause();
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    if (wasPlaying) {
      this.seekBar.player.play();
    }
  }
}
