/*
 * Checked exception carrying a message and a cause when a recorder cannot start.
 */
package io.lookback.sdk.record.base;

public class RecorderException extends Exception {
    public RecorderException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
