/*
 * Single GeoFenceManualRouteService created from the application context, with its DAO from
 * AsyncDao and its manager from GeoFenceManagerSingleton. Its setAllGeoFencingInBackground runs
 * the parent's version on a background thread instead of the caller's.
 */
package com.valtatec.android.geo;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GeoFenceManualRouteSingleton extends GeoFenceManualRouteService {

    private GeoFenceManualRouteSingleton(Context context) {
        this.context = context;
    }

    private Context context;
    private static GeoFenceManualRouteSingleton instance = null;

    public static GeoFenceManualRouteSingleton getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new GeoFenceManualRouteSingleton(context.getApplicationContext());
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
        // The parent's method runs as a BackgroundExecutor task with empty id, zero delay and
        // empty serial, so this call returns at once and the caller is not told when the work
        // finishes.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {
            @Override
            public final void execute() {
                try {
                    GeoFenceManualRouteSingleton.super.setAllGeoFencingInBackground();
                } catch (Throwable e) {
                    // Any Throwable goes to the default uncaught-exception handler, so a failure
                    // is handled like an uncaught crash on that thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
