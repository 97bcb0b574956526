/*
 * Forwards player info events to the video view's info listener when one is set.
 */
package io.lookback.sdk.ui.preview;

import android.media.MediaPlayer;

class VideoInfoListener implements MediaPlayer.OnInfoListener {
  final TextureVideoView videoView;

  VideoInfoListener(TextureVideoView videoView) {
    this.videoView = videoView;
  }

  @Override
  public boolean onInfo(MediaPlayer mp, int whatInfo, int extra) {
    // Forwarding is optional; the method reports the info as handled by returning true even when
    // no listener exists.
    if (videoView.infoListener != null) {
      videoView.infoListener.onInfo(mp, whatInfo, extra);
    }
    // What to do when we get this?
    return true;
  }
}
