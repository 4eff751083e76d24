/*
 * Tracks device location through the fused location API. start checks the permission, then builds
 * and connects a single API client. onConnected then builds a high-accuracy request from the
 * interval in appDao and registers this object for updates. onLocationChanged keeps each non-null
 * fix, records it in appDao and passes it to locationService. The client, request and context stay
 * in the instance and are reused across reconnects; the request is rebuilt only when appDao
 * reports a changed interval. The failure and suspend callbacks only record a status string.
 */
package com.valtatec.android.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.service.LocationService;
import com.valtatec.android.util.PermissionUtil;
import com.valtatec.android.util.ToastLogUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * A class for tracking location
 * <p/>
 * <Br> 1. Connect the location API client via {@link #start} method
 * <BR> 2. Received locations are saved and handed to {@link LocationService}
 */

@EBean(scope = EBean.Scope.Singleton)
public class LocationTracker implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {


    /**
     * Static so other code can read the result of the Play services check. In this class it is set
     * only to AVAILABLE, on a successful check.
     */
    public static int playServicesStatus = PlayServicesStatus.NOT_CHECKED;
    @RootContext
    Context rootContext;
    @Bean(AppDao.class)
    protected AppDao appDao;
    @Bean
    LocationService locationService;
    /**
     * The context from the latest connectClient call. onConnected uses it to check the permission
     * again.
     */
    Context context;
    boolean connecting = false;
    boolean paused = false;
    boolean connected = false;
    Location lastLocation = null;
    boolean playServicesReady = false;
    /**
     * Built once and kept. disconnect does not clear it, so a later start reconnects the same
     * client.
     */
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    private String connectionStatus;
    /**
     * Initialize connection for location services
     */
    public final void start(Context context) {
        // Without location permission nothing connects and nothing is recorded, so start must be
        // called again after the grant.
        if (PermissionUtil.hasLocationPermission(context)) {
            connectClient(context);
        }
    }
    /**
     * Get location API client. If not available try to connect client with root context
     *
     * @return GoogleApiClient
     */
    public final GoogleApiClient getApiClient() {
        // Falls back to rootContext only when no client exists. If Play services is unavailable,
        // the client is still never built and null is returned.
        if (apiClient == null) {
            connectClient(rootContext);
        }
        return apiClient;
    }

    /**
     * Creating google api client object
     */
    private void connectClient(Context context) {
        this.context = context;
        // The availability check runs on every connect, so a device that gains Play services later
        // can still connect on a later call.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            playServicesStatus = PlayServicesStatus.AVAILABLE;

            if (apiClient == null) {
                apiClient = new GoogleApiClient.Builder(context)
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this).build();
            }
            // Set before connect so that onConnected, which runs after the connection succeeds,
            // sees it as true.
            playServicesReady = true;
            apiClient.connect();
        } else {
            // When Play services is unavailable, only a toast is shown. apiClient stays null and
            // nothing retries from here.
            ToastLogUtil.showToastRes(context, R.string.google_play_services_required);
        }
    }

    /**
     * Disconnect API client
     */
    public final void disconnect() {
        if (apiClient != null)
            apiClient.disconnect();
    }

    /**
     * Get connection status
     * @return whether the API client is connected
     */
    public final boolean isConnected() {
        // Recomputed from the live client on each call rather than trusting the stored flag.
        connected = apiClient != null && apiClient.isConnected();
        return connected;
    }

    /**
     * Google api callback methods
     */
    @Override
    public void onConnected(Bundle arg0) {
        connectionStatus = "Connection Status : Connected";

        // intervalChanged discards the old request so the next registration uses the current
        // interval. The flag is not cleared in this class.
        if (locationRequest != null && appDao.intervalChanged) {
            locationRequest = null;
        }
        if (locationRequest == null) {
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // The stored interval is treated as seconds: for example, 30 becomes 30000 ms. The
            // fastest interval equals the normal one, so updates are not accepted faster than the
            // requested rate.
            locationRequest.setInterval(appDao.getUpdateInterval() * 1000L);
            locationRequest.setFastestInterval(appDao.getUpdateInterval() * 1000L);
        }
        // The permission is checked again at callback time. If it is missing, the client stays
        // connected but no updates are requested.
        if (playServicesReady && PermissionUtil.hasLocationPermission(context)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int arg0) {
        connectionStatus = "Connection Status : Disconnected";
    }

    @Override
    public void onConnectionFailed(ConnectionResult arg0) {
        connectionStatus = "Connection Status : Fail";
    }

    @Override
    public void onLocationChanged(Location location) {

        // Null fixes are ignored, so lastLocation and appDao keep the previous fix.
        if (location != null) {
            lastLocation = location;
            appDao.onLocation(location);
            locationService.handleLocation(location);
        }

    }


}
