package com.valtatec.android.ui;

final class ChangeLocationsFinishTask
    implements Runnable
{

    ChangeLocationsFinishTask(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    /**
     * Calls the static finish for the captured activity when this runs.
     */
    public final void run()
    {
        ChangeLocationsActivity_.finish(activity);
    }

    final ChangeLocationsActivity_ activity;
}
