package com.valtatec.android.ui;

final class ChangeLocationsReloadTask
    implements Runnable
{

    ChangeLocationsReloadTask(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    /**
     * Wraps the static callSuperShowWaitMessage call so it can be queued as a Runnable.
     */
    public final void run()
    {
        ChangeLocationsActivity_.callSuperShowWaitMessage(activity);
    }

    final ChangeLocationsActivity_ activity;
}
