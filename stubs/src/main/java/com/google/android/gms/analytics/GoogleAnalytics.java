// Stand-in for Google Analytics (play-services-analytics, which no registry serves): an analytics service is not
// rebuilt here. Its trackers write the hits they are sent to the device log.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
