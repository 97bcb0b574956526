package io.lookback.sdk.ui.bus;

/**
 * Subscribed to by screens that show whether a recording runs.
 */
public class RecordingStateEvent {
}
