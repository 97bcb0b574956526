/*
 * Sends Google Analytics events through a tracker that the constructor builds from
 * R.xml.global_tracker, one new tracker per instance. The two edit events use the field constant,
 * CAT_VERIFICATION_MID or CAT_VERIFICATION_NID, as category and CAT_VERIFICATION as label. The
 * submit event uses CAT_VERIFICATION as its category instead.
 */
package com.aldato.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.aldato.R;

public class VerificationAnalytics extends Analytics {
    public static final String CAT_VERIFICATION = "Verifikace";
    public static final String CAT_VERIFICATION_MID = "mId";
    public static final String CAT_VERIFICATION_NID = "nId";
    public Tracker tracker;


    public VerificationAnalytics(Context context) {
        super(context);
        tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
    }


    @Override
    public void verificationMidEdit(){
        tracker.send(event().setCategory(CAT_VERIFICATION_MID).setAction("Editace buňky").setLabel(CAT_VERIFICATION).build());
    }

    @Override
    public void verificationNidEdit(){
        tracker.send(event().setCategory(CAT_VERIFICATION_NID).setAction("Editace buňky").setLabel(CAT_VERIFICATION).build());
    }

    public void verificationSubmit(){
        tracker.send(event().setCategory(CAT_VERIFICATION).setAction("Kliknutí tlačítko").setLabel("Ověřit").build());
    }

}
