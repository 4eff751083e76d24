package com.valtatec.android.ui;

final class ChangeLocationsRangeTask
    implements Runnable
{

    /**
     * Both ints are stored unchecked and passed to callSuperShowLoadingWithTitle in constructor order.
     */
    ChangeLocationsRangeTask(ChangeLocationsActivity_ changelocationsactivity_, int i, int j)
    {
        activity = changelocationsactivity_;
        first = i;
        second = j;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperShowLoadingWithTitle(activity, first, second);
    }

    final ChangeLocationsActivity_ activity;
    final int first;
    final int second;
}
