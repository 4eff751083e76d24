package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Keeps a ServerSideErrorEvent with the activity so superOnEvent can handle it when the runnable
 * runs.
 */
final class ActivityServerErrorTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final ServerSideErrorEvent event;

    ActivityServerErrorTask(EnableTrackingActivity_ enabletrackingactivity_, ServerSideErrorEvent serversideerrorevent)
    {
        activity = enabletrackingactivity_;
        event = serversideerrorevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }
}
