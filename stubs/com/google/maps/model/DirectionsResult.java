/*
 * Stand-in for the Google Maps Services client's model.DirectionsResult (google-maps-services).
 */
package com.google.maps.model;

public class DirectionsResult {
    public DirectionsRoute[] routes;
}
