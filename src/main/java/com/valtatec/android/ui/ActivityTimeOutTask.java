package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Keeps a ServerTimeOutEvent with the activity so superOnEvent can handle it when the runnable
 * runs.
 */
final class ActivityTimeOutTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final ServerTimeOutEvent event;

    ActivityTimeOutTask(EnableTrackingActivity_ enabletrackingactivity_, ServerTimeOutEvent servertimeoutevent)
    {
        activity = enabletrackingactivity_;
        event = servertimeoutevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }
}
