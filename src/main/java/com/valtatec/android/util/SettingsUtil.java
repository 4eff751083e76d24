/*
 * Opens the Wi-Fi and location system settings screens and reports whether any network is
 * connected or any location provider is on. The system managers are fetched once and kept in
 * static fields. Exceptions are logged through ToastLogUtil and never rethrown, so callers get
 * false or no action instead.
 */
package com.valtatec.android.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public final class SettingsUtil {

    /**
     * Cached from the first successful lookup and reused for every later call, whatever Context is
     * passed then.
     */
    private static ConnectivityManager connectivityManager = null;
    private static LocationManager locationManager = null;

    public static void openWifiSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            ToastLogUtil.logException("SettingsUtil", e);
        }
    }

    public static void openLocationSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Exception e) {
            ToastLogUtil.logException("SettingsUtil", e);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        boolean networkConnected = false;
        try {
            if (getConnectivityManager(context) != null) {
                NetworkInfo[] info = getConnectivityManager(context).getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        // Returns true at the first network in the CONNECTED state. Having no
                        // networks, a null array or a logged exception all give false.
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException("SettingsUtil", e);
        }
        return networkConnected;
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        // Caches only when a non-null context is given; otherwise the method returns whatever is
        // already cached, possibly null.
        if (connectivityManager == null &&
                context != null) {
            try {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            } catch (Exception e) {
                ToastLogUtil.logException("SettingsUtil", e);
            }
        }
        return connectivityManager;
    }

    public static boolean isLocationEnabled(Context context) {
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            if (getLocationManager(context) != null) {
                gps_enabled = getLocationManager(context).isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        } catch (Exception e) {
            ToastLogUtil.logException("SettingsUtil", e);
        }
        // Reads the cached manager directly, outside the try block, so the network-provider check
        // still runs when the GPS check threw.
        network_enabled = locationManager != null
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being on counts as location enabled.
        return gps_enabled || network_enabled;
    }

    private static LocationManager getLocationManager(Context context) {
        // Unlike the connectivity lookup, there is no null check on context here. A null context
        // throws inside the try, is logged, and leaves the field null.
        if (locationManager == null) {
            try {
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            } catch (Exception e) {
                ToastLogUtil.logException("SettingsUtil", e);
            }
        }
        return locationManager;
    }

}
