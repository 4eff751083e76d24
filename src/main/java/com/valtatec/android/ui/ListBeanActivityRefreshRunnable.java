package com.valtatec.android.ui;

/**
 * Defers a call to superHideLoading on the given activity until this runnable is run.
 */
final class ListBeanActivityRefreshRunnable
    implements Runnable
{

    ListBeanActivityRefreshRunnable(ListBeanActivity_ listbeanactivity_)
    {
        activity = listbeanactivity_;
    }

    public void run()
    {
        activity.superHideLoading();
    }

    private final ListBeanActivity_ activity;
}
