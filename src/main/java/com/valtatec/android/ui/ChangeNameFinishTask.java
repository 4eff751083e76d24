package com.valtatec.android.ui;

final class ChangeNameFinishTask
    implements Runnable
{

    ChangeNameFinishTask(ChangeNameActivity_ changenameactivity_)
    {
        activity = changenameactivity_;
    }

    /**
     * Calls the static callSuperDismissMessageDialog for the captured activity when this runs.
     */
    public final void run()
    {
        ChangeNameActivity_.callSuperDismissMessageDialog(activity);
    }

    final ChangeNameActivity_ activity;
}
