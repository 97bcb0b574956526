/*
 * Tracks one recording's last error and when it may be retried; the fields are stored as JSON with
 * the recording state. Recoverable errors set a retry time using doubling backoff. Fatal errors
 * use Long.MAX_VALUE as a never-retry mark, which hasFatalError tests. setTime must run before any
 * time-based method.
 */
package io.lookback.sdk.experience;

import com.google.gson.annotations.SerializedName;

import io.lookback.sdk.util.Clock;

public class ErrorData {
    private static final int SECOND = 1000;
    private static final long FIRST_DELAY_IN_MILLIS = 30 * SECOND; // 30 seconds
    private static final long MAX_DELAY_IN_MILLIS = 30 * 60 * SECOND; // 30 minutes

    /**
     * 0 gives 30 s, then 60, 120, 240, 480 and 960 s. The next doubling, 1920 s, is capped to 1800
     * s.
     */
    private static long exponentialBackOff(long previousDelay) {
        long newDelay = previousDelay == 0 ? FIRST_DELAY_IN_MILLIS : 2 * previousDelay;

        return MAX_DELAY_IN_MILLIS >= newDelay ?
                newDelay :
                MAX_DELAY_IN_MILLIS;
    }

    @SerializedName("resumeDelay")
    private long retryDelay;
    @SerializedName("message")
    private String message = null;
    @SerializedName("nextResume")
    private long nextRetry;
    private Clock time;

    public void clearError() {
        message = null;
        retryDelay = 0;
    }

    public String getMessage() {
        return message;
    }

    public long getNextRetryTime() {
        // With no error, a retry is allowed at once, so the current time is returned.
        return hasError() ? nextRetry : time.now();
    }

    public boolean hasError() {
        return message != null;
    }

    public boolean hasFatalError() {
        return hasError() && nextRetry == Long.MAX_VALUE;
    }

    public boolean hasRecoverableError() {
        return hasError() && nextRetry != Long.MAX_VALUE;
    }

    public void resetRetryTime() {
        retryDelay = 0;
        nextRetry = time.now();
    }

    /**
     * A fatal error resets the delay, so a later recoverable error starts again at 30 s.
     */
    public void setError(String message, boolean isRecoverable) {
        this.message = message;

        if (isRecoverable) {
            retryDelay = exponentialBackOff(retryDelay);
            nextRetry = time.now() + retryDelay;
        } else {
            retryDelay = 0;
            nextRetry = Long.MAX_VALUE;
        }
    }

    public void setTime(Clock time) {
        this.time = time;
    }

    /**
     * Returns whole seconds, rounded down: 45,900 ms left gives 45, and a reached retry time gives
     * 0.
     */
    public long tillNextRetry() {
        long currentTime = time.now();

        if (currentTime < nextRetry) {
            return (nextRetry - currentTime) / SECOND;
        } else {
            return 0;
        }
    }
}
