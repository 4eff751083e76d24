package com.valtatec.android.ui;

/**
 * Runnable carrying only the activity, for access$6500.
 */
final class ActivityTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;

    ActivityTask(EnableTrackingActivity_ enabletrackingactivity_)
    {
        activity = enabletrackingactivity_;
    }

    @Override
    public final void run()
    {
        EnableTrackingActivity_.access$6500(activity);
    }
}
