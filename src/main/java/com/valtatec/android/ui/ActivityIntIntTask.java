package com.valtatec.android.ui;

/**
 * Captures two ints for superShowLoadingWithTitle on the activity so the call can be queued and run later.
 */
final class ActivityIntIntTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final int firstValue;
    final int secondValue;

    ActivityIntIntTask(EnableTrackingActivity_ enabletrackingactivity_, int i, int j)
    {
        activity = enabletrackingactivity_;
        firstValue = i;
        secondValue = j;
    }

    @Override
    public final void run()
    {
        activity.superShowLoadingWithTitle(firstValue, secondValue);
    }
}
