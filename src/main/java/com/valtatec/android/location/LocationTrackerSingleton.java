/*
 * A hand-wired, process-wide tracker. getInstance builds one instance on the first call, bound to
 * the application context, and fills its location service, DAO and root context from their own
 * singletons.
 */
package com.valtatec.android.location;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;
import com.valtatec.android.service.LocationServiceSingleton;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LocationTrackerSingleton extends LocationTracker  {

    private static LocationTrackerSingleton instance;
    private Context appContext;

    private LocationTrackerSingleton(Context context) {
        appContext = context;
    }

    /**
     * Get the single tracker instance, creating and wiring it on first use
     *
     * @return LocationTrackerSingleton
     */
    public static LocationTrackerSingleton getInstance(Context context) {
        if (instance == null) {
            // The current notifier is swapped out while the instance is wired and put back
            // afterwards, so the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, not the caller's, so the static instance outlives
            // any activity that asked for it.
            instance = new LocationTrackerSingleton(context.getApplicationContext());
            instance.locationService = LocationServiceSingleton.getInstance(instance.appContext);
            instance.appDao = AsyncDao.getInstance(instance.appContext);
            instance.rootContext = instance.appContext;
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
}
