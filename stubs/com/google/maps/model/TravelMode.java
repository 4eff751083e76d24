/*
 * Stand-in for the Google Maps Services client's model.TravelMode (google-maps-services), with the
 * plain speed the Directions stand-in gives each mode.
 */
package com.google.maps.model;

public enum TravelMode {
    DRIVING(50.0),
    WALKING(5.0),
    BICYCLING(15.0),
    TRANSIT(30.0);

    private final double kilometersPerHour;

    TravelMode(double kilometersPerHour) {
        this.kilometersPerHour = kilometersPerHour;
    }

    public double metersPerSecond() {
        return kilometersPerHour / 3.6;
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
