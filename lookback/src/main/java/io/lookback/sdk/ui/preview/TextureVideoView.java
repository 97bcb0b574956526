/*
 * Drives one MediaPlayer that renders into this view's SurfaceTexture, keeping where the player is
 * in state and what the caller last asked for in targetState. setVideoPath starts asynchronous
 * preparation, onPrepared applies a start requested meanwhile, the texture callbacks attach and
 * detach the output surface, and detaching from the window releases the player.
 */
package io.lookback.sdk.ui.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video file on a TextureView. Its states are those of VideoView:
 * -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 playback completed.
 */
public class TextureVideoView extends TextureView
    implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener {
  int state;
  int targetState;
  int videoWidth;
  int videoHeight;
  MediaPlayer.OnPreparedListener preparedListener;
  MediaPlayer.OnCompletionListener completionListener;
  MediaPlayer.OnErrorListener errorListener;
  MediaPlayer.OnInfoListener infoListener;

  private MediaPlayer player;

  public TextureVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSurfaceTextureListener(this);
  }

  public void setVideoPath(String path) {
    player = new MediaPlayer();
    player.setOnPreparedListener(this);
    player.setOnCompletionListener(new VideoCompletionListener(this));
    player.setOnErrorListener(new VideoErrorListener(this));
    player.setOnInfoListener(new VideoInfoListener(this));
    player.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
    try {
      player.setDataSource(path);
      player.prepareAsync();
      // Set only after prepareAsync returns without throwing; onPrepared later moves it to 2.
      state = 1;
    } catch (IOException e) {
      // With state -1, isInPlaybackState stays false, so later start, pause and seekTo never reach
      // the player.
      state = -1;
      targetState = -1;
    }
  }

  private boolean isInPlaybackState() {
    // States 2 to 5 count; error, idle and preparing do not.
    return player != null && state >= 2;
  }

  public void start() {
    if (isInPlaybackState()) {
      player.start();
      state = 3;
    }
    // Recorded even before preparation, so onPrepared can start playback once the player is ready.
    targetState = 3;
  }

  public void pause() {
    if (isInPlaybackState() && player.isPlaying()) {
      player.pause();
      state = 4;
    }
    targetState = 4;
  }

  public void seekTo(int msec) {
    if (isInPlaybackState()) {
      // Seeks made before preparation are dropped, not remembered.
      player.seekTo(msec);
    }
  }

  public boolean isPlaying() {
    return isInPlaybackState() && player.isPlaying();
  }

  public int getDuration() {
    return isInPlaybackState() ? player.getDuration() : -1;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    state = 2;
    videoWidth = mp.getVideoWidth();
    videoHeight = mp.getVideoHeight();
    if (preparedListener != null) {
      preparedListener.onPrepared(mp);
    }
    // Replays a start asked for while preparing; a pause target leaves the player prepared but
    // still.
    if (targetState == 3) {
      start();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getDefaultSize(videoWidth, widthMeasureSpec);
    int height = getDefaultSize(videoHeight, heightMeasureSpec);
    if (videoWidth > 0 && videoHeight > 0) {
      // Cross-multiplying avoids division: a 1280x720 video in a 1080x1920 view gives 1280*1920 >
      // 1080*720, so height becomes 1080*720/1280 = 607.
      if (videoWidth * height > width * videoHeight) {
        height = width * videoHeight / videoWidth;
      } else {
        width = height * videoWidth / videoHeight;
      }
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (player != null) {
      player.release();
      player = null;
      // A null player and state 0 turn later calls into no-ops until setVideoPath runs again.
      state = 0;
    }
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    if (player != null) {
      player.setSurface(new Surface(surface));
    }
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    if (player != null) {
      player.setSurface(null);
    }
    // True tells TextureView to release the SurfaceTexture itself.
    return true;
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }
}
