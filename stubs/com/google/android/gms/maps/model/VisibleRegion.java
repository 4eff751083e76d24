/*
 * Stand-in for Google Maps' VisibleRegion (play-services-maps): the part of the map that the map
 * view shows.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
