package com.valtatec.android.ui;

/**
 * Passes the index fixed at construction to superShowError; no bounds check happens here.
 */
final class ListBeanActivityIndexRunnable
    implements Runnable
{

    ListBeanActivityIndexRunnable(ListBeanActivity_ listbeanactivity_, int i)
    {
        activity = listbeanactivity_;
        index = i;
    }

    public void run()
    {
        activity.superShowError(index);
    }

    private final ListBeanActivity_ activity;
    private final int index;
}
