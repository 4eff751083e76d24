package com.valtatec.android.ui;

/**
 * Calls initContent on the activity when run.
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
        activity.initContent();
    }

    private final ListBeanActivity_ activity;
}
