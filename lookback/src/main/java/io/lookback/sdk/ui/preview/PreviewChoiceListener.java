/*
 * Click listener bound to one fixed PreviewState: every click on its view passes that choice to
 * the owning PreviewActivity's choose method.
 */
package io.lookback.sdk.ui.preview;

import android.view.View;

import io.lookback.sdk.experience.PreviewState;

class PreviewChoiceListener implements View.OnClickListener {
  final PreviewActivity activity;
  final PreviewState choice;

  PreviewChoiceListener(PreviewActivity activity, PreviewState choice) {
    this.activity = activity;
    this.choice = choice;
  }

  @Override
  public void onClick(View v) {
    activity.choose(choice);
  }
}
