package com.valtatec.android.ui;

final class ChangeLocationsRefreshTask
    implements Runnable
{

    ChangeLocationsRefreshTask(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    /**
     * Wraps the static callSuperGoBack call so it can run later as a Runnable.
     */
    public final void run()
    {
        ChangeLocationsActivity_.callSuperGoBack(activity);
    }

    final ChangeLocationsActivity_ activity;
}
