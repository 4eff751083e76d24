/*
 * BackgroundExecutor task that runs its owner's parent background refresh when executed. Any
 * throwable is passed to the thread's default uncaught-exception handler.
 */
package com.valtatec.android.geo;

import org.androidannotations.api.BackgroundExecutor;

final class RefreshRouteTask extends BackgroundExecutor.Task
{
    final ManualRouteGeoFenceBean owner;
    
    RefreshRouteTask(ManualRouteGeoFenceBean owner, String serial, long delay, String tag)
    {
        // Always schedules with a delay of 0.
        super(serial, 0L, tag);
        this.owner = owner;
    }
    
    @Override
    public final void execute()
    {
        try
        {
            owner.runSuperBackground();
        }
        catch (Throwable e)
        {
            // Reports the failure the way an uncaught crash would be reported, instead of letting
            // the executor swallow it.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
