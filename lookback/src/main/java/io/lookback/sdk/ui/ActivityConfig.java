/*
 * Holds the Activity classes used for recording and for preview. createDefault pairs
 * RecordingActivity with PreviewActivity, while the public constructor lets callers supply other
 * Activity subclasses instead.
 */
package io.lookback.sdk.ui;

import android.app.Activity;

import io.lookback.sdk.ui.preview.PreviewActivity;
import io.lookback.sdk.ui.recording.RecordingActivity;

public class ActivityConfig {
	public final Class<? extends Activity> recordingActivity;
	public final Class<? extends Activity> previewActivity;

	public ActivityConfig(Class<? extends Activity> recordingActivity,
			Class<? extends Activity> recordingPreviewActivity) {
		this.recordingActivity = recordingActivity;
		this.previewActivity = recordingPreviewActivity;
	}

	public static ActivityConfig createDefault() {
		return new ActivityConfig(RecordingActivity.class, PreviewActivity.class);
	}
}
