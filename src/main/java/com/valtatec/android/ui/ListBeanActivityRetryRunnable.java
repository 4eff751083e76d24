package com.valtatec.android.ui;

/**
 * Calls superShowWaitMessage on the activity when run; carries no state.
 */
final class ListBeanActivityRetryRunnable
    implements Runnable
{

    ListBeanActivityRetryRunnable(ListBeanActivity_ listbeanactivity_)
    {
        activity = listbeanactivity_;
    }

    public void run()
    {
        activity.superShowWaitMessage();
    }

    private final ListBeanActivity_ activity;
}
