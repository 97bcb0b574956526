/*
 * Saves the quality chosen in the picker dialog: indices 0, 1 and 2 store "High", "Medium" and
 * "Low", matching the order of createVideoQualityEntries. Any other index stores nothing, but the
 * dialog is still dismissed and the settings screen is redrawn.
 */
package io.lookback.sdk.ui;

import android.content.DialogInterface;

// choice listener for video quality dialog
class VideoQualityChoiceListener implements
DialogInterface.OnClickListener {
	final VideoQualityClickListener clickListener;

	VideoQualityChoiceListener(VideoQualityClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which - arrays index starting from 0
		switch (which) {
		case 0: // high
			clickListener.activity.settings.setScreenVideoQuality("High");
			break;
		case 1: // medium
			clickListener.activity.settings.setScreenVideoQuality("Medium");
			break;
		case 2: // low
			clickListener.activity.settings.setScreenVideoQuality("Low");
			break;
		default:
			break;
		}
		dialog.dismiss();
		clickListener.activity.updateUi();
	}
}
