/*
 * Runs the activity's location save as an AndroidAnnotations background task and passes any
 * failure to the default uncaught-exception handler.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class ChangeLocationsBackgroundTask extends BackgroundExecutor.Task
{

    ChangeLocationsBackgroundTask(ChangeLocationsActivity_ changelocationsactivity_, String s, long l, String s1)
    {
        // The delay is fixed at 0L, so the long parameter does not affect when the task runs.
        super(s, 0L, s1);
        activity = changelocationsactivity_;
    }

    public final void execute()
    {
        try
        {
            ChangeLocationsActivity_.callSuperSaveLocations(activity);
        }
        catch(Throwable throwable)
        {
            // Catching Throwable here sends a failed save to the process-wide handler instead of
            // ending inside this task.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final ChangeLocationsActivity_ activity;
}
