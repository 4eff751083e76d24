/*
 * Stand-in for Google Play services' GeofencingApi (play-services-location). There is no
 * geofencing host here: the added fences are watched against the fixes of the platform
 * LocationManager (GPS, on the main looper), and each enter or exit of a fence that asked for that
 * transition sends the fence's PendingIntent with the extras GeofencingEvent.fromIntent reads.
 * A fence lives until it is removed or its expiration duration (from when it was added) is over.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GeofencingApi {
    private final List<Fence> fences = new ArrayList<>();
    private Context context;
    private LocationManager manager;
    private final android.location.LocationListener relay = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }
    };

    GeofencingApi() {
    }

    public synchronized PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request,
            PendingIntent pendingIntent) {
        context = client.getContext();
        long now = SystemClock.elapsedRealtime();
        for (Geofence geofence : request.getGeofences()) {
            CircularGeofence circle = (CircularGeofence) geofence;
            // A fence added again under the same request id replaces the old one.
            for (Iterator<Fence> it = fences.iterator(); it.hasNext(); ) {
                if (it.next().geofence.requestId.equals(circle.requestId)) {
                    it.remove();
                }
            }
            fences.add(new Fence(circle, pendingIntent, request.getInitialTrigger(), now));
        }
        if (manager == null && !fences.isEmpty()) {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, relay, Looper.getMainLooper());
        }
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
        for (Iterator<Fence> it = fences.iterator(); it.hasNext(); ) {
            if (it.next().pendingIntent.equals(pendingIntent)) {
                it.remove();
            }
        }
        stopIfIdle();
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    void onLocation(Location location) {
        // Transitions are collected per PendingIntent and sent after the scan, because a receiver
        // may add or remove fences while handling them.
        Map<PendingIntent, Map<Integer, List<String>>> triggered = new LinkedHashMap<>();
        Context target;
        synchronized (this) {
            target = context;
            long now = SystemClock.elapsedRealtime();
            float[] distance = new float[1];
            for (Iterator<Fence> it = fences.iterator(); it.hasNext(); ) {
                Fence fence = it.next();
                CircularGeofence g = fence.geofence;
                if (g.expirationDuration != Geofence.NEVER_EXPIRE && now - fence.addedAt > g.expirationDuration) {
                    it.remove();
                    continue;
                }
                Location.distanceBetween(g.latitude, g.longitude, location.getLatitude(), location.getLongitude(), distance);
                boolean inside = distance[0] <= g.radius;
                int transition = 0;
                if (fence.inside == null) {
                    if (inside && (fence.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                        transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                    }
                } else if (inside != fence.inside) {
                    transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                }
                fence.inside = inside;
                if (transition != 0 && (g.transitionTypes & transition) != 0) {
                    Map<Integer, List<String>> byTransition = triggered.get(fence.pendingIntent);
                    if (byTransition == null) {
                        byTransition = new LinkedHashMap<>();
                        triggered.put(fence.pendingIntent, byTransition);
                    }
                    List<String> ids = byTransition.get(transition);
                    if (ids == null) {
                        ids = new ArrayList<>();
                        byTransition.put(transition, ids);
                    }
                    ids.add(g.requestId);
                }
            }
            stopIfIdle();
        }
        for (Map.Entry<PendingIntent, Map<Integer, List<String>>> entry : triggered.entrySet()) {
            for (Map.Entry<Integer, List<String>> ids : entry.getValue().entrySet()) {
                Intent fillIn = new Intent();
                fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, ids.getKey().intValue());
                fillIn.putExtra(GeofencingEvent.EXTRA_REQUEST_IDS, ids.getValue().toArray(new String[0]));
                try {
                    entry.getKey().send(target, 0, fillIn);
                } catch (PendingIntent.CanceledException e) {
                    // A cancelled intent can no longer be told of anything: its fences go.
                    removeGeofences(null, entry.getKey());
                }
            }
        }
    }

    private void stopIfIdle() {
        if (fences.isEmpty() && manager != null) {
            manager.removeUpdates(relay);
            manager = null;
        }
    }

    private static final class Fence {
        final CircularGeofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        final long addedAt;
        Boolean inside;

        Fence(CircularGeofence geofence, PendingIntent pendingIntent, int initialTrigger, long addedAt) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
            this.addedAt = addedAt;
        }
    }
}
