/*
 * Stand-in for Google Play services' FusedLocationProviderApi (play-services-location). There is
 * no fused provider here: a request is relayed to the platform LocationManager (GPS for high
 * accuracy, the network provider otherwise) and each platform fix is handed to the listener on the
 * main looper. The registration ends when the client disconnects.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {
    private final Map<LocationListener, Relay> relays = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public synchronized PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
            LocationListener listener) {
        removeLocationUpdates(client, listener);
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Relay relay = new Relay(client, manager, listener);
        manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, relay, Looper.getMainLooper());
        relays.put(listener, relay);
        client.addReleaseAction(relay);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public synchronized PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Relay relay = relays.remove(listener);
        if (relay != null) {
            relay.client.removeReleaseAction(relay);
            relay.manager.removeUpdates(relay);
        }
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    private final class Relay implements android.location.LocationListener, Runnable {
        final GoogleApiClient client;
        final LocationManager manager;
        final LocationListener listener;

        Relay(GoogleApiClient client, LocationManager manager, LocationListener listener) {
            this.client = client;
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(location);
        }

        /** Runs when the client disconnects. */
        @Override
        public void run() {
            synchronized (FusedLocationProviderApi.this) {
                relays.remove(listener);
            }
            manager.removeUpdates(this);
        }
    }
}
