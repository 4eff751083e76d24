package com.valtatec.android.ui;

/**
 * Captures one int for superShowError on the activity so the call can run later.
 */
final class ActivityIntTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final int index;

    ActivityIntTask(EnableTrackingActivity_ enabletrackingactivity_, int i)
    {
        activity = enabletrackingactivity_;
        index = i;
    }

    @Override
    public final void run()
    {
        activity.superShowError(index);
    }
}
