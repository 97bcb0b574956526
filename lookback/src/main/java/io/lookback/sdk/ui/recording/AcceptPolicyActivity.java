package io.lookback.sdk.ui.recording;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import io.lookback.sdk.R;
import io.lookback.sdk.util.DeviceInfo;

/**
 * Asks the user to agree before recording. The token and the skip flag go to the agree listener.
 */
public class AcceptPolicyActivity extends Activity {

  /**
   * Opens the given url in a web browser
   * @param context to use to locate webbrowser
   * @param url url to open
   */
  final void showWebPage(Context context, String url) {
    // ACTION_VIEW lets the system pick a handler. startActivity throws ActivityNotFoundException
    // if nothing can open the url.
    Intent i = new Intent(Intent.ACTION_VIEW);
    i.setData(Uri.parse(url));
    context.startActivity(i);
  }

  /**
   * Returns the name of the hosting app.
   * @return The name of the hosting app
   */
  public String getAppName() {
    // loadLabel falls back to the package name when the app has no label.
    return getApplicationInfo().loadLabel(getPackageManager()).toString();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lookback_activity_accept_policy);
    final TextView appNameTextView = (TextView) findViewById(R.id.appWantsToUse);
    final TextView toRecordTextView = (TextView) findViewById(R.id.toRecord);
    final TextView lnkPrivacy = (TextView) findViewById(R.id.lookbackPrivacyPolicy);
    final Button disagreeButton = (Button) findViewById(R.id.lookback_cancel);
    final Button agreeButton = (Button) findViewById(R.id.lookback_continue);
    // The awesome app hides the app name sentence,
    // otherwise add the name of the app
    final boolean skipRecording = DeviceInfo.isAwesomeApp(this);
    if (skipRecording) {
      appNameTextView.setVisibility(View.GONE);
      toRecordTextView.setText("Acme will record your:");
    } else {
      final String appName = getAppName();
      appNameTextView.setText(appName + " " + getString(R.string.lookback_app_wants_to_use));
    }

    // This is null when the launching intent has no token extra. The agree listener receives it as
    // is.
    final String token = getIntent().getStringExtra(RecordingActivity.TOKEN_PARAM);

    agreeButton.setOnClickListener(new AcceptPolicyClickListener(this, skipRecording, token));

    disagreeButton.setOnClickListener(new DeclinePolicyClickListener(this));

    lnkPrivacy.setOnClickListener(new PrivacyPolicyClickListener(this));
  }
}
