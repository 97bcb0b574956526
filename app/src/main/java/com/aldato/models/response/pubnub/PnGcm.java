/*
 * Empty class with no fields; PMD checks are suppressed on it.
 */
package com.aldato.models.response.pubnub;

@SuppressWarnings("PMD")
public class PnGcm {
}
