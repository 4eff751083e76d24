/*
 * Stand-in for Google Play services' GooglePlayServicesUtil (play-services-base). The stand-in
 * services in this package are always present, so the check answers SUCCESS.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
