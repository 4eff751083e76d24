package com.valtatec.android.ui;

/**
 * Passes the captured int unchanged to superShowLoadingMessage when run.
 */
final class ListBeanActivityPositionRunnable
    implements Runnable
{

    ListBeanActivityPositionRunnable(ListBeanActivity_ listbeanactivity_, int i)
    {
        activity = listbeanactivity_;
        index = i;
    }

    public void run()
    {
        activity.superShowLoadingMessage(index);
    }

    private final ListBeanActivity_ activity;
    private final int index;
}
