package com.valtatec.android.ui;

final class ChangeNameRangeTask
    implements Runnable
{

    /**
     * Both ints are stored as given and reach callSuperShowLoadingWithTitle in the same order.
     */
    ChangeNameRangeTask(ChangeNameActivity_ changenameactivity_, int i, int j)
    {
        activity = changenameactivity_;
        first = i;
        second = j;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperShowLoadingWithTitle(activity, first, second);
    }

    final ChangeNameActivity_ activity;
    final int first;
    final int second;
}
