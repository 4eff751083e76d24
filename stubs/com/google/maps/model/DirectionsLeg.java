/*
 * Stand-in for the Google Maps Services client's model.DirectionsLeg (google-maps-services).
 */
package com.google.maps.model;

public class DirectionsLeg {
    public Duration duration;
}
