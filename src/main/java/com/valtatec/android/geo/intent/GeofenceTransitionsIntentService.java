package com.valtatec.android.geo.intent;

import android.app.IntentService;
import android.content.Intent;

import com.valtatec.android.geo.GeoFenceServiceProvider;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;

/*
 * Listener for geofence transition changes.
 * <p/>
 * Hands each received intent to the service selected by the geofence component.
 * <p/>
 */
@EService
public class GeofenceTransitionsIntentService extends IntentService {

    /**
     * Set by GeofenceTransitionsIntentService_ in onCreate, so it is only available once the
     * service has been created.
     */
    @Bean
    public GeoFenceServiceProvider geofenceComponent;

    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread. selectService picks the handler again for every
        // intent.
        geofenceComponent.selectService().handleIntent(intent);
    }
}
