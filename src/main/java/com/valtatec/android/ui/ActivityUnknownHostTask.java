package com.valtatec.android.ui;

import com.valtatec.android.event.Event.UnknownHostErrorEvent;

/**
 * Keeps an UnknownHostErrorEvent with the activity so superOnEvent can handle it when the runnable
 * runs.
 */
final class ActivityUnknownHostTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final UnknownHostErrorEvent event;

    ActivityUnknownHostTask(EnableTrackingActivity_ enabletrackingactivity_, UnknownHostErrorEvent unknownhosterrorevent)
    {
        activity = enabletrackingactivity_;
        event = unknownhosterrorevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }
}
