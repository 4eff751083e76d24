package com.valtatec.android.ui;

/**
 * Captures two strings, in order, for access$6100 on the activity so the call can run later.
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
        EnableTrackingActivity_.access$6100(activity, firstText, secondText);
    }
}
