/*
 * Sets the seek bar's maximum to the player's duration, so a seek position maps to a playback
 * position, but only after the player has left the PREPARING state.
 */
package io.lookback.sdk.ui.preview;

class SeekBarMaxUpdater implements Runnable {
  final VideoSeekBar seekBar;
  final CompoundPlayer player;

  SeekBarMaxUpdater(VideoSeekBar _seekBar, CompoundPlayer _player) {
    seekBar = _seekBar;
    player = _player;
  }

  @Override
  public void run() {
    if (player.getState() != PlayerState.PREPARING) {
      seekBar.setMax(player.getDuration());
    }
  }
}
