/*
 * Checked error for failed inserts, unknown ids and corrupt JSON rows.
 */
package io.lookback.sdk.experience;

public class RecordingDbException extends Exception {
        public RecordingDbException(String msg) {
            super(msg);
        }
}
