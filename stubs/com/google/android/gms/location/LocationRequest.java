/*
 * Stand-in for Google Play services' LocationRequest (play-services-location): the settings of a
 * fused location request.
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long fastestInterval = 600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /**
     * The platform relay asks for fixes at the fastest interval.
     */
    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestInterval = millis;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }
}
