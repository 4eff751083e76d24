package com.valtatec.android.ui;

/**
 * Calls superRefreshUi, not a plain finish, when run.
 */
final class ListBeanActivityStopRunnable
    implements Runnable
{

    ListBeanActivityStopRunnable(ListBeanActivity_ listbeanactivity_)
    {
        activity = listbeanactivity_;
    }

    public void run()
    {
        activity.superRefreshUi();
    }

    private final ListBeanActivity_ activity;
}
