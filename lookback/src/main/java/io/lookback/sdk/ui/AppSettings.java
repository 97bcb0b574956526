/*
 * Wraps the app's default SharedPreferences with typed getters and setters for the recording
 * options, and maps the stored quality name to a QualityPreset. create builds the three presets,
 * forces face recording off when the camera is unsupported, and then registers the instance as a
 * preference listener. After that, a change to any key in those preferences runs every Runnable
 * added through addChangeListener. Boolean options read as true when unset, except privacy-policy
 * acceptance, which reads as false.
 */
package io.lookback.sdk.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.lookback.sdk.record.camera.CameraUtil;
import io.lookback.sdk.record.screen.QualityPreset;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppSettings implements SharedPreferences.OnSharedPreferenceChangeListener {

	public static final String RECORD_FACE = "io.lookback.sdk.record_face";
	public static final String RECORD_VOICE = "io.lookback.sdk.record_voice";
	public static final String USE_WIFI_ONLY = "io.lookback.sdk.use_wifi_only";
	public static final String STOP_WHEN_SCREEN_OFF = "io.lookback.sdk.stop_when_screen_off";
	public static final String SCREENVIDEO_QUALITY = "io.lookback.sdk.screen_video_quality";
	public static final String USER_ACCEPTED_PRIVACY_POLICY = "io.lookback.sdk.user_accepted_privacy_policy";

	private final SharedPreferences preferences;
	/**
	 * Keyed by "High", "Medium" and "Low", the same strings that setScreenVideoQuality receives
	 * from the quality dialog.
	 */
	private Map<String, QualityPreset> qualityPresets;

	private AppSettings(SharedPreferences preferences,
			Map<String, QualityPreset> presets) {
		this.preferences = preferences;
		this.qualityPresets = presets;
		// A copy-on-write list lets listeners be added while onSharedPreferenceChanged is
		// iterating, without a ConcurrentModificationException.
		changeListeners = new CopyOnWriteArrayList<Runnable>();
	}

	public static AppSettings create(Context context) {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		Map<String, QualityPreset> presets = createQualityPresets(context);
		AppSettings result = new AppSettings(preferences, presets);
		// Disable face recording if camera is not available.
		if (!CameraUtil.isSupported(context)) {
			// This runs before the instance is registered as a preference listener, so the write
			// triggers no change callbacks.
			result.setRecordFace(false);
		}
		preferences.registerOnSharedPreferenceChangeListener(result);
		return result;
	}

	private static Map<String, QualityPreset> createQualityPresets(Context context) {
		QualityPreset high = QualityPreset.of(context);
		// Each level is the previous preset's getLower(), so Medium and Low are both derived from
		// the device-specific High preset.
		QualityPreset medium = high.getLower();
		QualityPreset low = medium.getLower();
		HashMap<String, QualityPreset> result = new HashMap<String, QualityPreset>();
		result.put("High", high);
		result.put("Medium", medium);
		result.put("Low", low);
		return result;
	}

	private final List<Runnable> changeListeners;

	public void addChangeListener(Runnable listener) {
		changeListeners.add(listener);
	}

	public void setScreenVideoQuality(String qualityKey) {
		preferences.edit().putString(SCREENVIDEO_QUALITY, qualityKey).apply();
	}

	public void setBoolean(String key, boolean val) {
		preferences.edit().putBoolean(key, val).apply();
	}

	public void setRecordFace(boolean val) {
		setBoolean(RECORD_FACE, val);
	}

	public boolean isRecordFace() {
		return getBoolean(RECORD_FACE);
	}

	public void setPrivacyPolicyAccepted(boolean val) {
		setBoolean(USER_ACCEPTED_PRIVACY_POLICY, val);
	}

	public boolean isRecordVoice() {
		return getBoolean(RECORD_VOICE);
	}

	public boolean getBoolean(String key) {
		// Unset keys read as true, so every option read through this helper starts enabled.
		return preferences.getBoolean(key, true);
	}

	public boolean isUseWifiOnly() {
		return getBoolean(USE_WIFI_ONLY);
	}

	public boolean isStopWhenScreenOff() {
		return getBoolean(STOP_WHEN_SCREEN_OFF);
	}

	public QualityPreset getVideoQualityPreset() {
		QualityPreset result = qualityPresets.get(getScreenVideoQuality());
		// Example: a stored "Ultra", or any other unknown name, gets null from the map and falls
		// back to the Medium preset.
		if (result == null)
			result = qualityPresets.get("Medium");
		return result;
	}

	public String getScreenVideoQuality() {
		return preferences.getString(SCREENVIDEO_QUALITY, "Medium");
	}

	public boolean isPrivacyPolicyAccepted() {
		return preferences
				.getBoolean(USER_ACCEPTED_PRIVACY_POLICY, false);
	}

	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		// The changed key is ignored: every listener runs for any change, including writes made by
		// this class's own setters.
		for (Runnable r : changeListeners) {
			r.run();
		}
	}
}
