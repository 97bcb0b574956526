/*
 * Opens the privacy policy page in a browser when its link is tapped.
 */
package io.lookback.sdk.ui.recording;

import android.view.View;

/**
* Click on the Privacy Policy entry
*/
class PrivacyPolicyClickListener implements View.OnClickListener {
  final AcceptPolicyActivity activity;

  PrivacyPolicyClickListener(AcceptPolicyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The activity is both the owner of showWebPage and the context that starts the browser
    // intent.
    activity.showWebPage(activity, "http://acme.example/privacy-policy-testers");
  }
}
