package io.lookback.sdk.record.base;

/**
 * A recorder running in the background that can be told to stop.
 */
public interface Recorder {
    /**
     * Stops the recorder and releases its resources.
     */
    void stop();
}
