package com.valtatec.android.ui;

/**
 * Captures one string for access$6000 on the activity so the call can run later.
 */
final class ActivityStringTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final String text;

    ActivityStringTask(EnableTrackingActivity_ enabletrackingactivity_, String s)
    {
        activity = enabletrackingactivity_;
        text = s;
    }

    @Override
    public final void run()
    {
        EnableTrackingActivity_.access$6000(activity, text);
    }
}
