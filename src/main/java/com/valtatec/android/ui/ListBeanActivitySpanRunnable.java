package com.valtatec.android.ui;

/**
 * The first int is start and the second is end; superShowLoadingWithTitle gets them unchanged and unchecked.
 */
final class ListBeanActivitySpanRunnable
    implements Runnable
{

    ListBeanActivitySpanRunnable(ListBeanActivity_ listbeanactivity_, int i, int j)
    {
        activity = listbeanactivity_;
        start = i;
        end = j;
    }

    public void run()
    {
        activity.superShowLoadingWithTitle(start, end);
    }

    private final ListBeanActivity_ activity;
    private final int end;
    private final int start;
}
