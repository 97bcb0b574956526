// Stand-in for Google Analytics' Tracker (play-services-analytics, which no registry serves): it writes each hit
// to the device log instead of sending it to Google.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public void send(Map<String, String> hit) {
        Log.d("GoogleAnalytics", String.valueOf(hit));
    }
}
