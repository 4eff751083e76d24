package com.valtatec.android.ui;

final class ChangeNameRefreshTask
    implements Runnable
{

    ChangeNameRefreshTask(ChangeNameActivity_ changenameactivity_)
    {
        activity = changenameactivity_;
    }

    /**
     * Calls the static callSuperHideLoading for the captured activity whenever this runs.
     */
    public final void run()
    {
        ChangeNameActivity_.callSuperHideLoading(activity);
    }

    final ChangeNameActivity_ activity;
}
