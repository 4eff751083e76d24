/*
 * Stand-in for the Google Maps Services client's model.LatLng (google-maps-services).
 */
package com.google.maps.model;

public class LatLng {
    public double lat;
    public double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        return lat + "," + lng;
    }
}
