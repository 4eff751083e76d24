package com.valtatec.android.ui;

/**
 * Captures one string for superShowErrorMessage on the activity so the call can run later.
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
        activity.superShowErrorMessage(text);
    }
}
