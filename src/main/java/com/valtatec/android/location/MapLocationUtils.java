package com.valtatec.android.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.valtatec.android.util.PermissionUtil;
import com.valtatec.android.util.ToastLogUtil;

public final class MapLocationUtils {

    // Animates the map camera to the given location
    static void moveCameraToLocation(Location location, GoogleMap map) {
        if (map != null && location != null) {
            new LatLng(location.getLatitude(), location.getLongitude());
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (map != null && latLng != null) {
                try {
                    // Zoom 12 with a 30 degree tilt. Map exceptions are logged, not thrown.
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng)
                            .zoom(12.0F).tilt(30.0F).build()));
                } catch (Exception exp) {
                    ToastLogUtil.logException("GoogleMapUtils", exp);
                }
            }
        }
    }

    /**
     * The map is moved by SingleUpdateListener after one GPS fix. The request always uses GPS,
     * whatever the best provider is, and a null looper delivers the callback on the calling
     * thread's looper.
     */
    public static void showCurrentLocation(FragmentActivity fa, final GoogleMap map) {
        try {
            if (fa != null) {
                // Without location permission nothing is requested.
                if (PermissionUtil.checkLocationPermission(fa)) {
                    // Get LocationManager object from System Service LOCATION_SERVICE
                    LocationManager locationManager = (LocationManager) fa.getSystemService(Context.LOCATION_SERVICE);

                    // Create a criteria object to retrieve provider
                    Criteria criteria = new Criteria();

                    // Get the name of the best provider
                    String provider = locationManager.getBestProvider(criteria, false);
                    // Getting Current Location
                    //use single update as it won't register location updates but execute it once and dispose onLocationChanged listener.

                    locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, new SingleUpdateListener(map), null);


                    Location location = locationManager.getLastKnownLocation(provider);
                }
            }
        } catch (Exception exp) {
           // Any exception, including one from a missing provider, is only logged.
           ToastLogUtil.logErrorWithException("ShowMyLocationProvider", exp, "Exception while showing current location");
        }
    }
}
