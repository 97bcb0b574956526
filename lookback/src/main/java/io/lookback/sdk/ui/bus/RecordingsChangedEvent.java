/*
 * An event with no data; RecordingsActivity reloads its list whenever one arrives.
 */
package io.lookback.sdk.ui.bus;

public class RecordingsChangedEvent {
}
