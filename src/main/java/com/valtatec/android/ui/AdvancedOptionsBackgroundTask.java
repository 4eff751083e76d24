package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class AdvancedOptionsBackgroundTask
    extends BackgroundExecutor.Task
{
    final AdvancedOptionsActivity_ activity;

    AdvancedOptionsBackgroundTask(AdvancedOptionsActivity_ advancedoptionsactivity_, String s, long l, String s1)
    {
        super(s, 0L, s1);
        activity = advancedoptionsactivity_;
    }

    @Override
    public final void execute()
    {
        try
        {
            activity.superLoadServerStatus();
            return;
        }
        catch (Throwable throwable)
        {
            // Any Throwable, Errors included, goes to the default uncaught handler on this worker
            // thread, so failures in superLoadServerStatus are not lost here.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
