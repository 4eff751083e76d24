/*
 * On a map tap, stores the tapped LatLng as the session's pending object, then starts
 * PoiSaveActivity_ from the map activity.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class PoiMapClickListener implements GoogleMap.OnMapClickListener {
    private final PoiMapActivity activity;

    PoiMapClickListener(PoiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        activity.appSession.setPendingObject(latLng);
        PoiSaveActivity_.newIntent(activity).start();
    }
}
