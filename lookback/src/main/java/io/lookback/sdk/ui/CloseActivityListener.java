package io.lookback.sdk.ui;

import android.content.DialogInterface;

// finishes the activity attached to the fragment when the positive button is clicked
class CloseActivityListener implements
DialogInterface.OnClickListener {
	final MessageDialogFragment fragment;

	CloseActivityListener(MessageDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The fragment's activity may be null once detached; then nothing is finished.
		if (fragment.activity != null)
			fragment.activity.finish();
	}
}
