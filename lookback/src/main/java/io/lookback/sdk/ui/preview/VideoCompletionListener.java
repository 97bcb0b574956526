/*
 * Marks both the current and target state of the video view as completed, then forwards the event
 * to the view's own completion listener if one is set.
 */
package io.lookback.sdk.ui.preview;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
  final TextureVideoView videoView;

  VideoCompletionListener(TextureVideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    // 5: playback completed
    videoView.state = 5;
    videoView.targetState = 5;
    if (videoView.completionListener != null) {
      videoView.completionListener.onCompletion(mp);
    }
  }
}
