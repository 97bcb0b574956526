/*
 * Implements the logger with empty methods, so every message and throwable, null included, is
 * discarded.
 */
package io.lookback.sdk.util.crash;

public class NoOpCrashLogger implements CrashLogger {

    @Override
    public void logInfo(String message) {}

    @Override
    public void logException(Throwable e) {}

    @Override
    public void logError(String message) {}

}
