// Stand-in for Google Play services' ConnectionResult (play-services-basement, which no registry serves):
// the result code that GoogleApiAvailability's stand-in gives.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
