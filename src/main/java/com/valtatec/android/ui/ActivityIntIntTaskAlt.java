package com.valtatec.android.ui;

/**
 * Same shape as ActivityIntIntTask, but the two ints go to superShowErrorDialog instead.
 */
final class ActivityIntIntTaskAlt
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final int firstValue;
    final int secondValue;

    ActivityIntIntTaskAlt(EnableTrackingActivity_ enabletrackingactivity_, int i, int j)
    {
        activity = enabletrackingactivity_;
        firstValue = i;
        secondValue = j;
    }

    @Override
    public final void run()
    {
        activity.superShowErrorDialog(firstValue, secondValue);
    }
}
