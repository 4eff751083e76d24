/*
 * On a long press, does the same as a plain tap: stores the pressed LatLng as the session's
 * pending object and starts PoiSaveActivity_.
 */
package com.valtatec.android.ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

final class PoiMapLongClickListener implements GoogleMap.OnMapLongClickListener {
    private final PoiMapActivity activity;

    PoiMapLongClickListener(PoiMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        activity.appSession.setPendingObject(latLng);
        PoiSaveActivity_.newIntent(activity).start();
    }
}
