/*
 * Background task that runs superReloadBean on the executor's worker thread with zero delay, under
 * the id and serial key given at construction.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs superReloadBean once.
 */
final class ListBeanActivityLoadTask extends BackgroundExecutor.Task
{

    ListBeanActivityLoadTask(ListBeanActivity_ listbeanactivity_, String s, long l, String s1)
    {
        super(s, 0L, s1);
        activity = listbeanactivity_;
    }

    public void execute()
    {
        try {
            activity.superReloadBean();
        } catch (Throwable t) {
            // Any failure goes to the default uncaught exception handler rather than being lost
            // inside the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private final ListBeanActivity_ activity;
}
