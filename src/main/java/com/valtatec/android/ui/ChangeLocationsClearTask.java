package com.valtatec.android.ui;

final class ChangeLocationsClearTask
    implements Runnable
{

    ChangeLocationsClearTask(ChangeLocationsActivity_ changelocationsactivity_)
    {
        activity = changelocationsactivity_;
    }

    /**
     * Calls the static callSuperHideLoading for the captured activity whenever this runnable runs.
     */
    public final void run()
    {
        ChangeLocationsActivity_.callSuperHideLoading(activity);
    }

    final ChangeLocationsActivity_ activity;
}
