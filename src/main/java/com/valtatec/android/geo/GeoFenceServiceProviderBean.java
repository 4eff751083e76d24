package com.valtatec.android.geo;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton subclass that fills the provider's fields with the shared service instances.
 */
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
            instance = new GeoFenceServiceProviderBean(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
    
    private void init()
    {
        // appDao holds the AsyncDao_ singleton, the same one ManualRouteGeoFenceBean uses.
        appDao = AsyncDao_.getInstance_(context);
        // Goes through ManualRouteGeoFenceBean so selectService returns its single shared
        // instance.
        manualRouteGeoFence = ManualRouteGeoFenceBean.getInstance(context);
        autoStartStopService = GeoFenceRouteSingleton_.getInstance_(context);
        autoStopsTimingService = GeoFenceManualRouteSingleton_.getInstance_(context);
        defaultService = GeoFenceDefaultRouteSingleton_.getInstance_(context);
        autoEndWithTimingService = GeoFenceTimedRouteSingleton_.getInstance_(context);
    }
    
}
