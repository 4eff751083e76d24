/*
 * Stand-in for the Google Maps Services client's model.DirectionsRoute (google-maps-services).
 */
package com.google.maps.model;

public class DirectionsRoute {
    public DirectionsLeg[] legs;
}
