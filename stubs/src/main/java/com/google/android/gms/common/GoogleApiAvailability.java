// Stand-in for Google Play services' GoogleApiAvailability (play-services-base, which no registry serves).
// The Play services that the app uses here are the stand-ins beside this file, which are always there, so the
// check reports them available.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
