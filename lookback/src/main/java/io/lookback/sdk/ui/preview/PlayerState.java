/*
 * The combined status that CompoundPlayer.getState derives from its views.
 */
package io.lookback.sdk.ui.preview;

public enum PlayerState {
  PREPARING,
  PLAYING,
  PAUSED
}
