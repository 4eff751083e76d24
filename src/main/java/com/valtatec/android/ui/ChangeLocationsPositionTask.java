package com.valtatec.android.ui;

final class ChangeLocationsPositionTask
    implements Runnable
{

    /**
     * Both ints are stored as given and reach callSuperShowLoading in the same order.
     */
    ChangeLocationsPositionTask(ChangeLocationsActivity_ changelocationsactivity_, int i, int j)
    {
        activity = changelocationsactivity_;
        first = i;
        second = j;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperShowLoading(activity, first, second);
    }

    final ChangeLocationsActivity_ activity;
    final int first;
    final int second;
}
