/*
 * Selects a tapped marker by showing its info window and recording it as selectedMarker.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class PoiMapMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    private final PoiMapActivity activity;

    PoiMapMarkerClickListener(PoiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        activity.selectedMarker = marker;
        // Returning true marks the click as consumed, so the map skips its default handling; that
        // is why showInfoWindow is called explicitly above.
        return true;
    }
}
