package com.valtatec.android.location;

import android.location.Location;
import android.location.LocationListener;

import com.google.android.gms.maps.GoogleMap;

/**
 * Receives the single fix requested by MapLocationUtils.showCurrentLocation and moves the map
 * camera to it.
 */
final class SingleUpdateListener implements LocationListener {
    private final GoogleMap map;

    SingleUpdateListener(GoogleMap map) {
        this.map = map;
    }

    @Override
    public void onLocationChanged(Location location) {
        MapLocationUtils.moveCameraToLocation(location, map);
    }
}
