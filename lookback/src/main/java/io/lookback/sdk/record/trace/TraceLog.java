package io.lookback.sdk.record.trace;

/**
 * The trace of a recording, written to its session-trace.log.
 */
public interface TraceLog {
    void log(String message);

    void debug(String message);

    void logException(Throwable e);
}
