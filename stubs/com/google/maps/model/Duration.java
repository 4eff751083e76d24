/*
 * Stand-in for the Google Maps Services client's model.Duration (google-maps-services).
 */
package com.google.maps.model;

public class Duration {
    public long inSeconds;

    public static Duration ofSeconds(long seconds) {
        Duration duration = new Duration();
        duration.inSeconds = seconds;
        return duration;
    }
}
