/*
 * Gives the geofence service its shared provider in onCreate, before the base IntentService starts
 * handling intents.
 */
package com.valtatec.android.geo.intent;

import com.valtatec.android.geo.GeoFenceServiceProviderBean;

public final class GeofenceTransitionsIntentService_ extends GeofenceTransitionsIntentService {

    @Override
    public final void onCreate() {
        geofenceComponent = GeoFenceServiceProviderBean.getInstance(this);
        super.onCreate();
    }
}
