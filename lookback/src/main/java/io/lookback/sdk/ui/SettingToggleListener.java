/*
 * Flips one boolean preference on each click. It reads the current value through AppSettings,
 * where an unset key counts as true, stores the opposite, and then redraws the settings screen so
 * the switches show the stored values.
 */
package io.lookback.sdk.ui;

import android.view.View;

// click listener, which switches on/off values in shared preferences
class SettingToggleListener implements View.OnClickListener {
	final SettingsActivity activity;
	final String key;

	SettingToggleListener(SettingsActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		boolean value = activity.settings.getBoolean(key);
		activity.settings.setBoolean(key, !value);
		activity.updateUi();
	}
}
