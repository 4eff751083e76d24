package com.valtatec.android.ui;

final class ChangeNameFinishTask
    implements Runnable
{

    ChangeNameFinishTask(ChangeNameActivity_ changenameactivity_)
    {
        activity = changenameactivity_;
    }

    /**
     * Calls the static finish for the captured activity when this runs.
     */
    public final void run()
    {
        ChangeNameActivity_.finish(activity);
    }

    final ChangeNameActivity_ activity;
}
