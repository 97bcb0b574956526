package io.lookback.sdk.ui.recording;

import android.app.Activity;
import android.view.View;

class DeclinePolicyClickListener implements View.OnClickListener {
  final AcceptPolicyActivity activity;

  DeclinePolicyClickListener(AcceptPolicyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The user did not agree to the privacy policy so we finish() the activity
    activity.setResult(Activity.RESULT_CANCELED);
    // Declining stores nothing in the UI state. The caller only receives a cancelled result.
    activity.finish();
  }
}
