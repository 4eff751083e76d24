/*
 * Broadcast receiver for geofence events that passes each intent to the handleIntent of whichever
 * route service GeoFenceServiceProvider.selectService returns. geofenceHandler must already be
 * set, which GeofenceReceiver_ does on each broadcast.
 */
package com.valtatec.android.geo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EReceiver;

@EReceiver
public class GeofenceReceiver extends BroadcastReceiver {

    @Bean
    public GeoFenceServiceProvider geofenceHandler;

    @Override
    public void onReceive(final Context context, Intent intent) {
        geofenceHandler.selectService().handleIntent(intent);
    }

}
