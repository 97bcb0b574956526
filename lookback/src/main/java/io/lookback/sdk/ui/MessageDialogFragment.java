/*
 * Shows an alert dialog with a title, a message and a single OK button, optionally finishing the
 * host activity. The static helpers build the fragment through newInstance, which stores the
 * title, the message and the closeActivity flag in the arguments bundle, and onCreateDialog reads
 * them back from there. The activity field is set in onAttach and cleared in onDetach, and both
 * the OK listener and onDismiss check it for null before finishing.
 */
package io.lookback.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import io.lookback.sdk.R;

public class MessageDialogFragment extends DialogFragment {
	Activity activity;

	private DialogInterface.OnClickListener createCloseListener() {
		// With the flag false the listener is null, so OK only dismisses the dialog.
		final boolean close = getArguments().getBoolean("closeActivity");
		return close ? new CloseActivityListener(this) : null;
	}

	public static MessageDialogFragment newInstance(String title,
			String message, boolean closeActivity) {
		MessageDialogFragment f = new MessageDialogFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		args.putBoolean("closeActivity", closeActivity);
		f.setArguments(args);
		return f;
	}

	public static void showMessage(Activity activity, String message) {
		showErrorMessage(activity, message, false);
	}

	public static void showDialog(Activity activity, String title,
			String message, boolean closeActivity) {
		// Nothing is shown for an activity that is already finishing, so the message is dropped
		// without notice.
		if (activity.isFinishing())
			return; // can't show it!
		MessageDialogFragment.newInstance(title, message, closeActivity).show(
				activity.getFragmentManager(), "MessageDialog-tag");
	}

	public static void showErrorMessage(Activity activity, String message,
			boolean closeActivity) {
		showDialog(activity, "Error", message, closeActivity);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getArguments().getString("title"));
		builder.setMessage(getArguments().getString("message"));
		builder.setPositiveButton(R.string.lookback_ok, createCloseListener());
		return builder.create();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		activity = null;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// finish the attached activity however the dialog was dismissed
		final boolean close = getArguments().getBoolean("closeActivity");
		// A dismissal by any route finishes the activity when the flag is set, not only a press of
		// OK.
		if (close && activity != null) {
			activity.finish();
		}
	}
}
