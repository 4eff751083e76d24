package com.valtatec.android.ui;

final class ChangeLocationsFinishTask
    implements Runnable
{

    ChangeLocationsFinishTask(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    /**
     * Calls the static callSuperDismissMessageDialog for the captured activity when this runs.
     */
    public final void run()
    {
        ChangeLocationsActivity_.callSuperDismissMessageDialog(activity);
    }

    final ChangeLocationsActivity_ activity;
}
