/*
 * Creates the manual-route service once, lazily, keeping the application context and wiring
 * messageDao and geoFenceManager to their singletons. setAllGeoFencingInBackground is overridden
 * to queue a RefreshRouteTask on BackgroundExecutor. That task calls runSuperBackground, which
 * runs the parent's implementation on the worker thread.
 */
package com.valtatec.android.geo;

import android.content.Context;

import com.valtatec.android.dao.AsyncDao;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManualRouteGeoFenceBean extends ManualRouteGeoFence
{
    private static ManualRouteGeoFenceBean instance;
    
    private Context context;
    
    private ManualRouteGeoFenceBean(Context context)
    {
        this.context = context;
    }
    
    public static ManualRouteGeoFenceBean getInstance(Context context)
    {
        if (instance == null)
        {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept, so the singleton does not hold on to the caller's
            // context.
            instance = new ManualRouteGeoFenceBean(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }
    
    private void init()
    {
        messageDao = AsyncDao.getInstance(context);
        geoFenceManager = GeoFenceManagerSingleton.getInstance(context);
    }
    
    @Override
    public final void setAllGeoFencingInBackground()
    {
        BackgroundExecutor.execute(new RefreshRouteTask(this, "", 0L, ""));
    }
    
    void runSuperBackground()
    {
        // Calls the parent's version; calling the override would only queue another task.
        super.setAllGeoFencingInBackground();
    }
    
}
