/*
 * Stand-in for the Google Maps Services client's model.Distance (google-maps-services).
 */
package com.google.maps.model;

import java.util.Locale;

public class Distance {
    public long inMeters;
    public String humanReadable;

    public static Distance ofMeters(long meters) {
        Distance distance = new Distance();
        distance.inMeters = meters;
        distance.humanReadable = meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000.0);
        return distance;
    }

    @Override
    public String toString() {
        return humanReadable;
    }
}
