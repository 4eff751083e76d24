/*
 * Background task queued by NameSelectFragment2.registerListeners; execute runs the superclass
 * registerListeners away from the main thread.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class LoadNamesBackgroundTask extends BackgroundExecutor.Task
{

    LoadNamesBackgroundTask(NameSelectFragment2 nameselectfragment2, String s, long l, String s1)
    {
        super(s, 0L, s1);
        fragment = nameselectfragment2;
    }

    public final void execute()
    {
        try
        {
            fragment.superRegisterListeners();
        }
        catch (Throwable throwable)
        {
            // Any throwable, errors included, is passed to the thread's default uncaught-exception
            // handler rather than propagating out of execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final NameSelectFragment2 fragment;
}
