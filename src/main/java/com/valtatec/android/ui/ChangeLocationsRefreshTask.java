package com.valtatec.android.ui;

final class ChangeLocationsRefreshTask
    implements Runnable
{

    ChangeLocationsRefreshTask(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    /**
     * Wraps the static refresh call so it can run later as a Runnable.
     */
    public final void run()
    {
        ChangeLocationsActivity_.refresh(activity);
    }

    final ChangeLocationsActivity_ activity;
}
