/*
 * Background task queued by NameSelectFragment2.saveName; it keeps the name string and execute
 * passes it to the superclass saveName off the main thread.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

final class SaveNameBackgroundTask extends BackgroundExecutor.Task
{

    SaveNameBackgroundTask(NameSelectFragment2 nameselectfragment2, String s, long l, String s1, String s2)
    {
        super(s, 0L, s1);
        fragment = nameselectfragment2;
        name = s2;
    }

    public final void execute()
    {
        try
        {
            fragment.superSaveName(name);
        }
        catch (Throwable throwable)
        {
            // Any throwable is passed to the default uncaught-exception handler rather than
            // propagating out of execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    final NameSelectFragment2 fragment;
    final String name;
}
