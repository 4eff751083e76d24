/*
 * Turns the hide-loading call into a Runnable value, so it can be passed to any runner and
 * executed after construction.
 */
package com.valtatec.android.ui;

/**
 * Runnable carrying only the activity, for superHideLoading.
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
        activity.superHideLoading();
    }
}
