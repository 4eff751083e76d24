/*
 * Once the map reports that it has loaded, passes the map fragment, the map and the current
 * markers to zoomHelper.zoomToMarkers.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;

final class PoiMapLoadedListener implements GoogleMap.OnMapLoadedCallback {
    private final PoiMapActivity activity;

    PoiMapLoadedListener(PoiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded() {
        activity.zoomHelper.zoomToMarkers(activity.mapFragment, activity.map, activity.markers);
    }
}
