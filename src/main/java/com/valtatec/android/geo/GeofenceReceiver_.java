/*
 * Subclass that fetches geofenceHandler from GeoFenceServiceProviderBean on every broadcast,
 * before the parent's onReceive uses it.
 */
package com.valtatec.android.geo;

import android.content.Context;
import android.content.Intent;

public final class GeofenceReceiver_ extends GeofenceReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        geofenceHandler = GeoFenceServiceProviderBean.getInstance(context);
        super.onReceive(context, intent);
    }
}
