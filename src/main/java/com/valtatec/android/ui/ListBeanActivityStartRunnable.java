/*
 * Wraps a call to superGoBack so it can be posted and run later; the runnable holds only the
 * activity.
 */
package com.valtatec.android.ui;

/**
 * Calls superGoBack on the activity when run.
 */
final class ListBeanActivityStartRunnable
    implements Runnable
{

    ListBeanActivityStartRunnable(ListBeanActivity_ listbeanactivity_)
    {
        activity = listbeanactivity_;
    }

    public void run()
    {
        activity.superGoBack();
    }

    private final ListBeanActivity_ activity;
}
