/*
 * Settings screen showing four on/off preferences and the screen video quality, all backed by the
 * shared AppSettings instance. onCreate looks up the views, attaches a toggle listener to each row
 * and to its switch, and attaches a quality picker. Every listener writes the preference and then
 * calls updateUi, which rereads all values from AppSettings. onResume also calls updateUi, so the
 * screen reflects any values changed elsewhere.
 */
package io.lookback.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Switch;
import android.widget.TextView;

import io.lookback.sdk.R;
import io.lookback.sdk.app.GlobalState;
import io.lookback.sdk.record.camera.CameraUtil;
import io.lookback.sdk.record.screen.QualityPreset;

public class SettingsActivity extends Activity {
	/**
	 * Package-private so the click listeners in this package can read and write preferences
	 * through it. It is assigned in onCreate.
	 */
	AppSettings settings;
	private Switch recordFaceSwitch;
	private Switch recordVoiceSwitch;
	private Switch useWifiOnlySwitch;
	private Switch stopWhenScreenOffSwitch;
	private TextView videoQualityValue;

	/**
	 * Labels are built in the fixed order High, Medium, Low, so indices 0, 1 and 2 match
	 * getScreenVideoQualityAsNumber and the indices handled by VideoQualityChoiceListener. Each
	 * label appends the preset's label field, derived again from the device preset on every call.
	 */
	final CharSequence[] createVideoQualityEntries() {
		QualityPreset high = QualityPreset.of(this);
		QualityPreset medium = high.getLower();
		QualityPreset low = medium.getLower();

		String highLabel = "High (" + high.label + ")";
		String mediumLabel = "Medium (" + medium.label + ")";
		String lowLabel = "Low (" + low.label + ")";

		return new CharSequence[] { highLabel, mediumLabel, lowLabel };
	}

	final int getScreenVideoQualityAsNumber() {
		String screenVideoQuality = settings.getScreenVideoQuality();
		int qualityNumber;
		if (screenVideoQuality.equals("High")) {
			qualityNumber = 0;
		} else if (screenVideoQuality.equals("Medium")) {
			qualityNumber = 1;
		} else if (screenVideoQuality.equals("Low")) {
			qualityNumber = 2;
		} else {
			// An unrecognised stored string maps to index 0, so both the label and the preselected
			// dialog item show High.
			qualityNumber = 0;
		}
		return qualityNumber;
	}

	/**
	 * The same key is installed on a row and on its switch, so a tap on either one toggles the
	 * same preference.
	 */
	private void installHandler(int viewId, String property) {
		findViewById(viewId).setOnClickListener(
				new SettingToggleListener(this, property));
	}

	final void updateUi() {
		recordFaceSwitch.setChecked(settings.isRecordFace());
		recordVoiceSwitch.setChecked(settings.isRecordVoice());
		useWifiOnlySwitch.setChecked(settings.isUseWifiOnly());
		stopWhenScreenOffSwitch.setChecked(settings.isStopWhenScreenOff());
		CharSequence[] qualityEntries = createVideoQualityEntries();
		// Example: a stored "Low" maps to index 2, which shows "Low (" followed by the low
		// preset's label and ")".
		videoQualityValue.setText(qualityEntries[getScreenVideoQualityAsNumber()]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lookback_activity_settings);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		settings = GlobalState.getInstance().getUiState();

		recordFaceSwitch = (Switch) findViewById(R.id.lookbackRecordFaceSwitch);
		recordVoiceSwitch = (Switch) findViewById(R.id.lookbackRecordVoiceSwitch);
		useWifiOnlySwitch = (Switch) findViewById(R.id.lookbackUseWifiOnlySwitch);
		stopWhenScreenOffSwitch = (Switch) findViewById(R.id.lookbackStopWhenScreenOfSwitch);
		videoQualityValue = (TextView) findViewById(R.id.lookbackScreenvideoQualityValue);

		// if device has no camera or it is not supported by SDK, this option is disabled
		recordFaceSwitch.setEnabled(CameraUtil.isSupported(this));
		// The row follows the switch's enabled state, so on a device without a supported camera
		// neither the row nor the switch responds to clicks.
		findViewById(R.id.lookbackRecordFace).setEnabled(recordFaceSwitch.isEnabled());

		installHandler(R.id.lookbackRecordFace, AppSettings.RECORD_FACE);
		installHandler(R.id.lookbackRecordFaceSwitch, AppSettings.RECORD_FACE);
		installHandler(R.id.lookbackRecordVoice, AppSettings.RECORD_VOICE);
		installHandler(R.id.lookbackRecordVoiceSwitch, AppSettings.RECORD_VOICE);
		installHandler(R.id.lookbackUseWifiOnly, AppSettings.USE_WIFI_ONLY);
		installHandler(R.id.lookbackUseWifiOnlySwitch, AppSettings.USE_WIFI_ONLY);
		installHandler(R.id.lookbackStopWhenScreenOf,
				AppSettings.STOP_WHEN_SCREEN_OFF);
		installHandler(R.id.lookbackStopWhenScreenOfSwitch,
				AppSettings.STOP_WHEN_SCREEN_OFF);
		findViewById(R.id.lookbackScreenvideoQuality).setOnClickListener(
				new VideoQualityClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		int id = item.getItemId();
		// Up navigation from the action bar finishes the activity.
		if (id == android.R.id.home) {
			finish();
			handled = true;
		} else if (id == R.id.lookback_action_settings) {
			// The settings action is consumed without doing anything further.
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public void onResume() {
		super.onResume();
		updateUi();
	}

}
