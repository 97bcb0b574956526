package io.lookback.sdk.record.base;

/**
 * One part of a recording, started with it and stopped when it finishes.
 */
public interface Step {
    void stop();
}
