/*
 * Logs a player error, puts the video view's current and target state into the error state, and
 * forwards the error to the view's error listener if one is set.
 */
package io.lookback.sdk.ui.preview;

import android.media.MediaPlayer;

import io.lookback.sdk.util.Logger;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
  final TextureVideoView videoView;

  VideoErrorListener(TextureVideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
    Logger.logVerbose("Error: " + framework_err + "," + impl_err);
    // -1: error state
    videoView.state = -1;
    videoView.targetState = -1;

    if (videoView.errorListener != null) {
      videoView.errorListener.onError(mp, framework_err, impl_err);
    }
    // Returning false reports the error as unhandled, so MediaPlayer goes on to call its
    // completion listener.
    return false;
  }
}
