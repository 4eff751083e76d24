package com.valtatec.android.ui;

/**
 * The first constructor int becomes start and the second becomes end; superShowErrorDialog receives them in
 * that order.
 */
final class ListBeanActivityRangeRunnable
    implements Runnable
{

    ListBeanActivityRangeRunnable(ListBeanActivity_ listbeanactivity_, int i, int j)
    {
        activity = listbeanactivity_;
        start = i;
        end = j;
    }

    public void run()
    {
        activity.superShowErrorDialog(start, end);
    }

    private final ListBeanActivity_ activity;
    private final int end;
    private final int start;
}
