package io.lookback.sdk.record.base;

/**
 * A recorder running in the background that can be told to stop.
 */
public interface Recorder extends Step {
    /**
     * Stops the recorder and releases its resources.
     */
    void stop();
}
