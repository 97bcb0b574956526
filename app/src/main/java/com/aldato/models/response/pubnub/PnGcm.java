package com.aldato.models.response.pubnub;

/**
 * The GCM part of a push; the app reads none of its values.
 */
@SuppressWarnings("PMD")
public class PnGcm {
}
