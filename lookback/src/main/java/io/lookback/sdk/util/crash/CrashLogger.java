/*
 * Declares a sink for informational text, error text and thrown exceptions.
 */
package io.lookback.sdk.util.crash;

public interface CrashLogger {

    void logInfo(String message);

    void logException(Throwable e);

    void logError(String message);

}
