package com.aldato.models.response.pubnub;

/**
 * The "aps" object of a push's APNs part; the app reads none of its values.
 */
@SuppressWarnings("PMD")
public class Aps {
}
