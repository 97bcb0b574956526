/*
 * Screen that starts a recording once a screen-capture result arrives. onCreate wires the buttons
 * and tip, fetches the recording controller, stored settings and endpoint from GlobalState, and
 * resolves the team token from the intent extra, falling back to the endpoint's default. While
 * resumed, the activity is registered on the event bus, so recording-state and user-data events
 * refresh the record button, camera toggle and hint. onActivityResult checks the token, optionally
 * looks up the front camera, builds recording parameters from the stored settings, hands the
 * projection to the controller and closes the screen.
 */
package io.lookback.sdk.ui.recording;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.record.RecordingController;
import io.lookback.sdk.record.RecordingParams;
import io.lookback.sdk.record.camera.CameraInfo;
import io.lookback.sdk.record.camera.CameraUtil;
import io.lookback.sdk.record.screen.QualityPreset;
import io.lookback.sdk.ui.AppSettings;
import io.lookback.sdk.ui.MessageDialogFragment;
import io.lookback.sdk.ui.bus.RecordingStateEvent;
import io.lookback.sdk.ui.bus.UserDataEvent;

public class RecordingActivity extends Activity {

  /**
   * Intent extra key for the team token; when the extra is absent, the endpoint's default token is
   * used instead.
   */
  public static final String TOKEN_PARAM = "token";
  RecordingController recorder;
  private AppSettings storedSettings;
  private ImageButton recordButton;
  private CameraToggleButton cameraButton;
  private HintText hintText;
  private String token;
  private RecordingEndpoint endpoint;

  private LinearLayout tip;
  // This will be null until onCreate() is called.
  TipsPreferences tipsPreferences;

  private View.OnClickListener createMoreButtonListener() {
    return new MoreButtonClickListener(this);
  }

  private View.OnClickListener createRecordButtonListener() {
    return new RecordButtonClickListener(this);
  }

  final MediaProjectionManager projectionManager() {
    return (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
  }

  /**
   * Shows the stop icon while recording and the record icon otherwise.
   */
  final void setRecordButtonState(boolean recording) {
    final int resId =
        recording ? R.drawable.lookback_stop : R.drawable.lookback_record;
    recordButton.setImageResource(resId);
  }

  /**
   * The tip activity is launched at most once, because its flag is cleared right after launch;
   * tipsPreferences must already exist, so this can only run after onCreate.
   */
  private void showWeAreRecordingTip() {
    if (tipsPreferences.isWeAreRecordingVisible()) {
      Intent i = new Intent(this, WeAreRecordingActivity.class);
      startActivity(i);
      tipsPreferences.setWeAreRecordingVisible(false);
    }
  }

  final void updateTipVisibility() {
    tip.setVisibility(tipsPreferences.isRecordTipVisible() ?
        LinearLayout.VISIBLE : LinearLayout.GONE);
  }

  /**
   * Brings all three widgets in line with the current settings and recorder state; called on
   * resume and on every bus event.
   */
  private void updateUi() {
    cameraButton.updateChecked();
    setRecordButtonState(recorder.isRecording());
    hintText.updateText();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    MediaProjectionManager manager = projectionManager();
    // MediaProjectionManager returns null when the user declined capture, and in that case nothing
    // happens.
    MediaProjection projection = manager.getMediaProjection(resultCode, data);

    if (projection != null) {
      // Face recording requires the toggle to be both checked and enabled.
      final boolean hasFaceRecording = cameraButton.isChecked() && cameraButton.isEnabled();
      // A null token means no team was chosen, while an empty one means the team has no token;
      // either way the projection is stopped because it is never handed to the recorder.
      if (token == null) {
        MessageDialogFragment.showMessage(this, getString(R.string.lookback_you_need_to_choose_team_first));
        projection.stop();
      } else if (token.isEmpty()) {
        MessageDialogFragment.showMessage(this, getString(R.string.lookback_chosen_team_is_missing_team_token));
        projection.stop();
      } else {
        boolean hasVoiceRecording = storedSettings.isRecordVoice();
        final QualityPreset videoQualityPreset = storedSettings.getVideoQualityPreset();
        CameraInfo info = null;
        if (hasFaceRecording) {
          try {
            info = CameraUtil.findFrontCamera(this);
          } catch (CameraAccessException e) {
            MessageDialogFragment.showMessage(this, "Cannot open front facing camera: " + e.getMessage());
            // A camera lookup failure returns before recording starts and leaves this screen open.
            return;
          }
        }
        final RecordingParams params =
            new RecordingParams(videoQualityPreset, info, hasVoiceRecording, true, token, null, endpoint.getApiUrl(), null);
        recorder.startRecording(projection, params);
        showWeAreRecordingTip();
        finish();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lookback_activity_recording);

    recorder = GlobalState.getInstance().getRecordingController();
    storedSettings = GlobalState.getInstance().getUiState();
    endpoint = GlobalState.getInstance().getPreview();
    recordButton = (ImageButton) findViewById(R.id.lookback_recordButton);
    recordButton.setOnClickListener(createRecordButtonListener());

    cameraButton = (CameraToggleButton) findViewById(R.id.lookback_cameraButton);

    ImageButton moreButton = (ImageButton) findViewById(R.id.lookback_moreButton);
    moreButton.setOnClickListener(createMoreButtonListener());

    hintText = (HintText) findViewById(R.id.lookback_hintText);

    tip = (LinearLayout) findViewById(R.id.lookback_tip);

    // Preferences private to this activity; tipsPreferences is null until this line runs.
    tipsPreferences = new TipsPreferences(getPreferences(MODE_PRIVATE));

    tip.setOnClickListener(new TipClickListener(this));

    // Must follow tipsPreferences creation, since visibility is read from it.
    updateTipVisibility();

    token = getIntent().getStringExtra(TOKEN_PARAM);
    // Set token to default token if not overridden by caller
    if (token == null) {
      token = endpoint.getDefaultToken();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with register in onResume, so bus events reach this activity only while it is in the
    // foreground.
    GlobalState.unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    GlobalState.register(this);
    // Refreshes here because events posted while the activity was paused were not delivered.
    updateUi();
  }

  /**
   * Otto calls this for each posted RecordingStateEvent while the activity is registered.
   */
  @Subscribe
  public void updateRecordButton(RecordingStateEvent event) {
    updateUi();
  }

  /**
   * Same refresh for UserDataEvent, which can change what the camera toggle and hint show.
   */
  @Subscribe
  public void updateUserData(UserDataEvent event) {
    updateUi();
  }
}
