/*
 * Copies the video's size from the player into the video view and asks for a new layout once both
 * dimensions are known.
 */
package io.lookback.sdk.ui.preview;

import android.media.MediaPlayer;

class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
  final TextureVideoView videoView;

  VideoSizeChangedListener(TextureVideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    videoView.videoWidth = mp.getVideoWidth();
    videoView.videoHeight = mp.getVideoHeight();
    // A zero width or height means the size is not yet known, so layout is skipped until both are
    // set.
    if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
      videoView.requestLayout();
    }
  }
}
