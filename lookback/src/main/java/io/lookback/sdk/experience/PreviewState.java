/*
 * The user's choice on a recording: DRAFT, ACCEPTED or DISCARDED.
 */
package io.lookback.sdk.experience;

public enum PreviewState {
    DRAFT,
    ACCEPTED,
    DISCARDED
}
