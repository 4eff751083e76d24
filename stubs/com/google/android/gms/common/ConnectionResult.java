/*
 * Stand-in for Google Play services' ConnectionResult (com.google.android.gms:play-services-base),
 * a host program on the device that cannot be had here. Only the members the app calls.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
