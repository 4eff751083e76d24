/*
 * A BackgroundExecutor task whose execute calls searchTrackee on the captured TrackeeListActivity_
 * with the name given at construction.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class TrackeeListBackgroundTask
    extends BackgroundExecutor.Task
{
    final TrackeeListActivity_ activity;
    final String name;

    TrackeeListBackgroundTask(TrackeeListActivity_ trackeelistactivity_, String s, long l, String s1, String s2)
    {
        super(s, 0L, s1);
        activity = trackeelistactivity_;
        name = s2;
    }

    @Override
    public final void execute()
    {
        try
        {
            activity.searchTrackee(name);
            return;
        }
        catch (Throwable throwable)
        {
            // Any Throwable, Errors included, is passed to the default uncaught handler for the
            // current worker thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
