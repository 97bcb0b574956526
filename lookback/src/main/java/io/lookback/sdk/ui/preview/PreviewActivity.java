/*
 * Loads the recording named by the EXPERIENCE_ID extra and plays its screen and camera videos
 * together in one player. open() gives a video view to the player only when the file for it
 * exists, and hides the view otherwise; it also makes the seek bar the view's prepared listener so
 * the bar can size itself to the videos. The accept and discard buttons store the choice on the
 * recording, queue the recording with the uploader and close the activity. When the recording
 * cannot be loaded, an error dialog is shown and player stays null, which onPause and onResume
 * check for.
 */
package io.lookback.sdk.ui.preview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.experience.FileType;
import io.lookback.sdk.experience.PreviewState;
import io.lookback.sdk.experience.Recording;
import io.lookback.sdk.experience.RecordingDbException;
import io.lookback.sdk.ui.MessageDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a finished recording; the user accepts it for upload or discards it.
 */
public class PreviewActivity extends Activity {

  public static final String EXPERIENCE_ID = "io.lookback.awesome.ui.PreviewActivity.experienceId";
  Recording recording;
  CompoundPlayer player;

  private void open(TextureVideoView view, FileType fileType, VideoSeekBar seekBar, List<TextureVideoView> views) {
    File file = recording.getFile(fileType);
    // For example, a recording made without the camera has no camera file, so only the screen
    // video is played.
    if (file.exists()) {
      view.preparedListener = seekBar;
      view.setVideoPath(file.getPath());
      views.add(view);
    } else {
      view.setVisibility(View.GONE);
    }
  }

  /**
   * The state is set before the upload is queued, so the uploader sees the user's choice.
   */
  final void choose(PreviewState choice) {
    recording.setPreviewState(choice);
    GlobalState.getInstance().getUploader().queueUpload(recording);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lookback_activity_preview);
    try {
      recording = GlobalState.getInstance().getRecordingDb().getRecording(getIntent().getStringExtra(EXPERIENCE_ID));
    } catch (RecordingDbException e) {
      MessageDialogFragment.showErrorMessage(this, e.getMessage(), true);
      // Returning here leaves player null and the buttons without listeners.
      return;
    }
    VideoSeekBar seekBar = (VideoSeekBar) findViewById(R.id.lookback_seekBar);
    List<TextureVideoView> views = new ArrayList<TextureVideoView>();
    open((TextureVideoView) findViewById(R.id.lookback_screenVideo), FileType.SCREEN, seekBar, views);
    open((TextureVideoView) findViewById(R.id.lookback_cameraVideo), FileType.CAMERA, seekBar, views);
    player = new CompoundPlayer(views.toArray(new TextureVideoView[views.size()]));
    seekBar.player = player;

    findViewById(R.id.lookback_accept).setOnClickListener(new PreviewChoiceListener(this, PreviewState.ACCEPTED));
    findViewById(R.id.lookback_discard).setOnClickListener(new PreviewChoiceListener(this, PreviewState.DISCARDED));
    player.play();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // player is null when the recording could not be loaded in onCreate.
    if (player != null) {
      player.pause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (player != null) {
      player.play();
    }
  }
}

