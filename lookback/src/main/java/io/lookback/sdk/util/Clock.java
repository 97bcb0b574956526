/*
 * Returns wall-clock milliseconds since the Unix epoch; as an instance method, it can be
 * overridden.
 */
package io.lookback.sdk.util;

public class Clock {


    public long now() {
        return System.currentTimeMillis();
    }

}
