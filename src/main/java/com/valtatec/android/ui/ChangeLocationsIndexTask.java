package com.valtatec.android.ui;

final class ChangeLocationsIndexTask
    implements Runnable
{

    /**
     * The index is captured unchanged; no range check is made before callSuperShowLoadingMessage.
     */
    ChangeLocationsIndexTask(ChangeLocationsActivity_ changelocationsactivity_, int i)
    {
        activity = changelocationsactivity_;
        index = i;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperShowLoadingMessage(activity, index);
    }

    final ChangeLocationsActivity_ activity;
    final int index;
}
