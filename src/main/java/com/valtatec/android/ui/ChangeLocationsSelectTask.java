package com.valtatec.android.ui;

final class ChangeLocationsSelectTask
    implements Runnable
{

    /**
     * The index is captured without any range check and handed to callSuperShowError.
     */
    ChangeLocationsSelectTask(ChangeLocationsActivity_ changelocationsactivity_, int i)
    {
        activity = changelocationsactivity_;
        index = i;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperShowError(activity, index);
    }

    final ChangeLocationsActivity_ activity;
    final int index;
}
