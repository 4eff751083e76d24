package com.valtatec.android.ui;

/**
 * Captures two strings, in order, for superShowMessageDialog on the activity so the call can run later.
 */
final class ActivityStringPairTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final String firstText;
    final String secondText;

    ActivityStringPairTask(EnableTrackingActivity_ enabletrackingactivity_, String s, String s1)
    {
        activity = enabletrackingactivity_;
        firstText = s;
        secondText = s1;
    }

    @Override
    public final void run()
    {
        activity.superShowMessageDialog(firstText, secondText);
    }
}
