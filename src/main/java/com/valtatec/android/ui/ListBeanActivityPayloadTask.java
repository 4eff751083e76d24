/*
 * Queues superCountHashtagUsers as a background task with zero delay. The id and serial key go to
 * the executor, and the last constructor string becomes the payload.
 */
package com.valtatec.android.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls superCountHashtagUsers with the string captured at construction.
 */
final class ListBeanActivityPayloadTask extends BackgroundExecutor.Task
{

    ListBeanActivityPayloadTask(ListBeanActivity_ listbeanactivity_, String s, long l, String s1, String s2)
    {
        super(s, 0L, s1);
        activity = listbeanactivity_;
        payload = s2;
    }

    public void execute()
    {
        try {
            activity.superCountHashtagUsers(payload);
        } catch (Throwable t) {
            // Errors are reported through the default uncaught exception handler instead of being
            // dropped.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
        }
    }

    private final ListBeanActivity_ activity;
    private final String payload;
}
