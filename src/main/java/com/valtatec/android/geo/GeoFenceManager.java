/*
 * Builds Play Services geofences from GeoFenceTarget objects and registers or removes them.
 * addFences fills activeGeofences, keyed by fence id. startMonitoring then sends each stored fence
 * in its own GeofencingRequest through the LocationTracker's client, all using one PendingIntent,
 * and stopMonitoring empties the map and removes the fences tied to that PendingIntent. addFences
 * has to run before startMonitoring, and nothing is registered while the client is disconnected.
 */
package com.valtatec.android.geo;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.valtatec.android.geo.intent.GeofenceTransitionsIntentService_;
import com.valtatec.android.location.LocationTracker;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.system.SystemUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class GeoFenceManager {
    private PendingIntent pendingIntent;

    /**
     * Bit masks: ENTER is 1 and EXIT is 2, so this is 3; adding DWELL (4) makes transitionsAll 7.
     */
    public static int transitionsEnterExit = Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT;
    public static int transitionsAll = transitionsEnterExit | Geofence.GEOFENCE_TRANSITION_DWELL;

    /**
     * Maps fence id to its built Geofence; an entry stays until stopMonitoring clears the whole
     * map.
     */
    public Map<String, Geofence> activeGeofences = new HashMap<>();

    @RootContext
    Context context;

    @Bean
    LocationTracker locationClient;

    public final void addFences(final List<? extends GeoFenceTarget> geoFenceTargets, int transitionTypes) {
        for (GeoFenceTarget geoFenceTarget : geoFenceTargets) {
            try {
                // A target whose id is already stored is skipped, so its first radius, transitions
                // and expiry stay; e.g. with "a" stored, adding [a, b] builds only b. A failure on
                // one target is logged and the loop moves on.
                if (activeGeofences.size() == 0 ||
                        activeGeofences.get(geoFenceTarget.getGeoFenceId()) == null) {

                    this.activeGeofences.put(geoFenceTarget.getGeoFenceId(),
                            GeoFenceManager.buildGeofence(
                                    geoFenceTarget.getGeoFenceId(),
                                    geoFenceTarget.getLatitude(),
                                    geoFenceTarget.getLongitude(),
                                    geoFenceTarget.geoFenceRadius(),
                                    transitionTypes,
                                    getExpiryMillis(geoFenceTarget)));
                }

            } catch (Exception e) {
                ToastLogUtil.logErrorWithException("GeoFenceManager", e, "Error while creating GeoFenceManualRouteService for fence", geoFenceTarget.getGeoFenceId());
            }
        }
    }

    private PendingIntent getPendingIntent() {
        PendingIntent pendingIntent;
        // Legacy Android gets a broadcast pending intent for the custom action, newer versions a
        // service pending intent to GeofenceTransitionsIntentService_.
        if (SystemUtil.isLegacyAndroid()) {
            if (this.pendingIntent != null) {
                pendingIntent = this.pendingIntent;
            } else {
                // This branch does not store its result in the field, but getBroadcast with the
                // same request code and action returns a matching pending intent, which
                // removeGeofences relies on to find the registered fences.
                final Intent intent = new Intent("com.valtatec.android.geo.ACTION_RECEIVE_GEOFENCE");
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            if (this.pendingIntent != null) {
                pendingIntent = this.pendingIntent;
            } else {
                final Intent intent = new Intent(context, GeofenceTransitionsIntentService_.class);
                // Cached so later calls, including the one in stopMonitoring, pass the same
                // pending intent that addGeofences used.
                this.pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                pendingIntent = this.pendingIntent;
            }
        }
        return pendingIntent;
    }

    public final void startMonitoring() {
        for (Geofence geo : activeGeofences.values()) {
            // One request per fence; INITIAL_TRIGGER_ENTER makes a fence fire at once if the
            // device is already inside it.
            final GeofencingRequest request = new GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    .addGeofence(geo)
                    .build();
            // When the tracker is not connected the fence is skipped with no retry, but it stays
            // in activeGeofences for a later call.
            if (locationClient.isConnected()) {
                try {
                    final GoogleApiClient apiClient = locationClient.getApiClient();
                    if (apiClient != null
                            && apiClient.isConnected()) {
                        LocationServices.GeofencingApi
                                .addGeofences(apiClient, request, getPendingIntent())
                                .setResultCallback(new GeofenceAddCallback(this));
                    }
                } catch (SecurityException securityException) {
                    // addGeofences throws SecurityException without location permission; it is
                    // logged and the remaining fences are still tried.
                    ToastLogUtil.logError("GeoFenceManager", securityException.getMessage());
                }
            }
        }
    }

    /**
     * A null target or missing expiry maps to Geofence.NEVER_EXPIRE, so such a fence stays until
     * removed.
     */
    public static long getExpiryMillis(final GeoFenceTarget geoFenceTarget) {
        return geoFenceTarget != null && geoFenceTarget.getGeoFenceExpiry() != null ?
                geoFenceTarget.getGeoFenceExpiry() :
                Geofence.NEVER_EXPIRE;
    }

    public static Geofence buildGeofence(
            final String id,
            double lat,
            double lng,
            float radius,
            int transitionTypes,
            long expiryMillis) {
        // Radius is in meters and expiry in milliseconds, as Geofence.Builder expects.
        return new Geofence.Builder()
                .setRequestId(id)
                .setTransitionTypes(transitionTypes)
                .setCircularRegion(lat, lng, radius)
                .setExpirationDuration(expiryMillis)
                .build();
    }

    final public void stopMonitoring() {
        // The map is cleared before removal is attempted, so even if the client is disconnected or
        // removal throws, the next addFences rebuilds every fence.
        activeGeofences.clear();
        try {
            final GoogleApiClient apiClient = locationClient.getApiClient();
            if (apiClient != null
                    && apiClient.isConnected()) {
                LocationServices.GeofencingApi.removeGeofences(
                        apiClient,
                        getPendingIntent()
                ).setResultCallback(new GeofenceRemoveCallback(this));
            }
        } catch (Exception e) {
            ToastLogUtil.logException("GeoFenceManager", e);
        }
    }

}
