/*
 * Stand-in for the Google Maps Services client's model.Duration (google-maps-services).
 */
package com.google.maps.model;

public class Duration {
    public long inSeconds;
    public String humanReadable;

    public static Duration ofSeconds(long seconds) {
        Duration duration = new Duration();
        duration.inSeconds = seconds;
        long minutes = Math.round(seconds / 60.0);
        long hours = minutes / 60;
        minutes %= 60;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours).append(hours == 1 ? " hour" : " hours");
        }
        if (minutes > 0 || hours == 0) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(minutes).append(minutes == 1 ? " min" : " mins");
        }
        duration.humanReadable = text.toString();
        return duration;
    }

    @Override
    public String toString() {
        return humanReadable;
    }
}
