package com.valtatec.android.ui;

/**
 * Calls superDismissMessageDialog on the given activity whenever it is run.
 */
final class AddTrackerTask
    implements Runnable
{

    AddTrackerTask(AddTrackerActivity_ addtrackeractivity_)
    {
        activity = addtrackeractivity_;
    }

    public final void run()
    {
        activity.superDismissMessageDialog();
    }

    final AddTrackerActivity_ activity;
}
