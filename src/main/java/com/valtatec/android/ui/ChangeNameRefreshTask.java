package com.valtatec.android.ui;

final class ChangeNameRefreshTask
    implements Runnable
{

    ChangeNameRefreshTask(ChangeNameActivity_ changenameactivity_)
    {
        activity = changenameactivity_;
    }

    /**
     * Calls the static refresh for the captured activity whenever this runs.
     */
    public final void run()
    {
        ChangeNameActivity_.refresh(activity);
    }

    final ChangeNameActivity_ activity;
}
