/*
 * Single GeoFenceManager created on the first getInstance call; it keeps the application context
 * and takes its LocationTracker from LocationTrackerSingleton.
 */
package com.valtatec.android.geo;

import android.content.Context;

import com.valtatec.android.location.LocationTrackerSingleton;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GeoFenceManagerSingleton extends GeoFenceManager {

    private GeoFenceManagerSingleton(Context context) {
        this.applicationContext = context;
    }

    private Context applicationContext;
    private static GeoFenceManagerSingleton instance = null;

    public static GeoFenceManagerSingleton getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new GeoFenceManagerSingleton(context.getApplicationContext());
            {
                instance.locationClient = LocationTrackerSingleton.getInstance(instance.applicationContext);
                // getPendingIntent reads this context field, so it must be filled here; pending
                // intents could not be built with it left null.
                instance.context = instance.applicationContext;
            }
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

}
