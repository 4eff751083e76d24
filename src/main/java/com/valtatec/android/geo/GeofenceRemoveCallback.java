/*
 * Result callback that GeoFenceManager.stopMonitoring attaches to removeGeofences; it keeps the
 * manager and, on result, casts it to Status and reads whether removal succeeded.
 */
package com.valtatec.android.geo;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class GeofenceRemoveCallback implements ResultCallback {
    final GeoFenceManager manager;

    GeofenceRemoveCallback(GeoFenceManager geoFenceManager) {
        this.manager = geoFenceManager;
    }

    @Override
    public final void onResult(final Result result) {
        ((Status) result).isSuccess();
    }
}
