/*
 * Opens a single-choice dialog of the three quality labels, preselecting the index of the
 * currently stored quality, and passes the chosen index to VideoQualityChoiceListener, which saves
 * it.
 */
package io.lookback.sdk.ui;

import android.app.AlertDialog;
import android.view.View;

class VideoQualityClickListener implements View.OnClickListener {
	final SettingsActivity activity;

	VideoQualityClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		b.setTitle("Screen video quality");
		int qualityNumber = activity.getScreenVideoQualityAsNumber();
		b.setSingleChoiceItems(activity.createVideoQualityEntries(), qualityNumber,
				new VideoQualityChoiceListener(this));
		b.create().show();
	}
}
