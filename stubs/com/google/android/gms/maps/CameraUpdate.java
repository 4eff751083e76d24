/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps): a camera move that GoogleMap applies
 * to its camera for the size of the map view.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
