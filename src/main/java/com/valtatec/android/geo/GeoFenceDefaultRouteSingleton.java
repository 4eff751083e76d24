/*
 * Lazily creates one GeoFenceDefaultRouteSingleton and wires it by hand, taking the DAO from
 * AsyncDao and the geofence manager from GeoFenceManagerSingleton. Only the application context is
 * kept, so passing an Activity does not tie the instance to it.
 */
package com.valtatec.android.geo;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GeoFenceDefaultRouteSingleton extends GeoFenceDefaultRouteService {

    private GeoFenceDefaultRouteSingleton(Context context) {
        this.context = context;
    }

    private Context context;
    private static GeoFenceDefaultRouteSingleton instance = null;

    public static GeoFenceDefaultRouteSingleton getInstance(Context context) {
        if (instance == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new GeoFenceDefaultRouteSingleton(context.getApplicationContext());
            {
                instance.messageDao = AsyncDao.getInstance(instance.context);
                instance.geoFenceManager = GeoFenceManagerSingleton.getInstance(instance.context);
            }
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
}
