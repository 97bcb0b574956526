package io.lookback.sdk.ui.preview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seeks in the compound player; its length is set once all the videos are prepared.
 */
public class VideoSeekBar extends SeekBar implements MediaPlayer.OnPreparedListener {
  CompoundPlayer player;

  public VideoSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnSeekBarChangeListener(new SeekBarChangeListener(this));
  }

  /**
   * Runs once for each prepared video, because every opened view has this bar as its listener.
   */
  @Override
  public void onPrepared(MediaPlayer mp) {
    new SeekBarMaxUpdater(this, player).run();
  }
}
