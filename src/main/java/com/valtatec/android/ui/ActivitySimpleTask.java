/*
 * Packages one activity call as a Runnable so the dismissal can be queued and performed whenever a
 * caller chooses to run it.
 */
package com.valtatec.android.ui;

/**
 * Runnable carrying only the activity, for superDismissMessageDialog.
 */
final class ActivitySimpleTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;

    ActivitySimpleTask(EnableTrackingActivity_ enabletrackingactivity_)
    {
        activity = enabletrackingactivity_;
    }

    @Override
    public final void run()
    {
        activity.superDismissMessageDialog();
    }
}
