package io.lookback.sdk.ui.bus;

/**
 * Posted when a recording starts or stops.
 */
public class RecordingStateChangedEvent extends RecordingStateEvent {
}
