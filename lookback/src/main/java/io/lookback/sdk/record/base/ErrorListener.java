/*
 * Callback that receives recorder error messages, optionally with the causing exception.
 */
package io.lookback.sdk.record.base;

public interface ErrorListener {
    void onError(String message);

    void onError(String message, Exception e);
}
