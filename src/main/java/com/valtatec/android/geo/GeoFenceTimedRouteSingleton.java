/*
 * Single GeoFenceTimedRouteService created from the application context, taking the DAO from
 * AsyncDao and the manager from GeoFenceManagerSingleton. Its setAllGeoFencingInBackground runs
 * the parent's version through BackgroundExecutor rather than on the calling thread.
 */
package com.valtatec.android.geo;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GeoFenceTimedRouteSingleton extends GeoFenceTimedRouteService {

    private GeoFenceTimedRouteSingleton(Context context) {
        this.context = context;
    }

    private Context context;
    private static GeoFenceTimedRouteSingleton instance = null;

    public static GeoFenceTimedRouteSingleton getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new GeoFenceTimedRouteSingleton(context.getApplicationContext());
            {
                instance.messageDao = AsyncDao.getInstance(instance.context);
                instance.geoFenceManager = GeoFenceManagerSingleton.getInstance(instance.context);
            }
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    @Override
    public final void setAllGeoFencingInBackground() {
        // Empty id, zero delay and empty serial: the task is queued at once and this method
        // returns without waiting for it.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    GeoFenceTimedRouteSingleton.super.setAllGeoFencingInBackground();
                } catch (Throwable e) {
                    // Throwables are forwarded to the default uncaught-exception handler instead
                    // of staying inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
