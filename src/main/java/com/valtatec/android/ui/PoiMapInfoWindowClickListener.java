/*
 * On an info window tap, looks up the PoiUi stored for that marker in markerPois, makes it the
 * session's pending object and starts PoiViewActivity_.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.valtatec.model.common.PoiUi;

final class PoiMapInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    private final PoiMapActivity activity;

    PoiMapInfoWindowClickListener(PoiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        // The cast expects markerPois to hold PoiUi values.
        PoiUi poi = (PoiUi) activity.markerPois.get(marker);
        activity.appSession.setPendingObject(poi);
        PoiViewActivity_.intent(activity).start();
    }
}
