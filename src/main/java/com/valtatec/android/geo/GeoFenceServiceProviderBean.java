/*
 * Creates the provider once, lazily, and fills its service fields by hand with each service
 * class's singleton. The view-change notifier is set to null while the instance is built and
 * initialised, then the previous notifier is put back. Later calls return the same instance
 * whatever context they pass.
 */
package com.valtatec.android.geo;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GeoFenceServiceProviderBean extends GeoFenceServiceProvider
{
    private static GeoFenceServiceProviderBean instance;
    
    private Context context;
    
    private GeoFenceServiceProviderBean(Context context)
    {
        this.context = context;
    }
    
    public static GeoFenceServiceProviderBean getInstance(Context context)
    {
        if (instance == null)
        {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, so the long-lived singleton does not hold on to the
            // caller's context.
            instance = new GeoFenceServiceProviderBean(context.getApplicationContext());
            // Must run right after construction: selectService reads appDao and the service fields
            // that init assigns.
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
    
    private void init()
    {
        // appDao holds the AsyncDao singleton, the same one ManualRouteGeoFenceBean uses.
        appDao = AsyncDao.getInstance(context);
        manualRouteGeoFence = ManualRouteGeoFenceBean.getInstance(context);
        autoStartStopService = GeoFenceRouteSingleton.getInstance(context);
        autoStopsTimingService = GeoFenceManualRouteSingleton.getInstance(context);
        defaultService = GeoFenceDefaultRouteSingleton.getInstance(context);
        autoEndWithTimingService = GeoFenceTimedRouteSingleton.getInstance(context);
    }
    
}
