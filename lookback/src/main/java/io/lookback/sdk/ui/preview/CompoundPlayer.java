/*
 * Passes each playback command to every TextureVideoView it was given, in array order, and folds
 * their states into one PlayerState.
 */
package io.lookback.sdk.ui.preview;

/**
 * Plays the screen and camera videos of a recording together.
 */
public class CompoundPlayer {
  private final TextureVideoView[] views;

  public CompoundPlayer(TextureVideoView... views) {
    this.views = views;
  }

  public void play() {
    for (TextureVideoView view : views) {
      view.start();
    }
  }

  public void pause() {
    for (TextureVideoView view : views) {
      view.pause();
    }
  }

  public void seekTo(int msec) {
    for (TextureVideoView view : views) {
      view.seekTo(msec);
    }
  }

  public boolean isPlaying() {
    // Needs at least one view, since only the first one is asked.
    return views[0].isPlaying();
  }

  public int getDuration() {
    // Starting from 0 keeps an unprepared view's -1 from lowering the result: durations 12000 and
    // -1 give 12000.
    int duration = 0;
    for (TextureVideoView view : views) {
      duration = Math.max(duration, view.getDuration());
    }
    return duration;
  }

  public PlayerState getState() {
    for (TextureVideoView view : views) {
      // 1: preparing
      if (view.state == 1) {
        return PlayerState.PREPARING;
      }
    }
    return isPlaying() ? PlayerState.PLAYING : PlayerState.PAUSED;
  }
}
