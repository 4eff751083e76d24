package com.valtatec.android.ui;

/**
 * Constructor order is start then end, and superShowLoading receives them in that order.
 */
final class ListBeanActivityBoundsRunnable
    implements Runnable
{

    ListBeanActivityBoundsRunnable(ListBeanActivity_ listbeanactivity_, int i, int j)
    {
        activity = listbeanactivity_;
        start = i;
        end = j;
    }

    public void run()
    {
        activity.superShowLoading(start, end);
    }

    private final ListBeanActivity_ activity;
    private final int end;
    private final int start;
}
