/*
 * A Runnable handed to the settings as a change listener; it reapplies the hint text.
 */
package io.lookback.sdk.ui.recording;

class HintTextRefresher implements Runnable {
  final HintText hintText;

  HintTextRefresher(HintText hintText) {
    this.hintText = hintText;
  }

  @Override
  public void run() {
    hintText.updateText();
  }
}
