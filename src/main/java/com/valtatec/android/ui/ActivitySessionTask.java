package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

/**
 * Keeps a ServerSessionExpiredEvent with the activity so superOnEvent can handle it when the
 * runnable runs.
 */
final class ActivitySessionTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final ServerSessionExpiredEvent event;

    ActivitySessionTask(EnableTrackingActivity_ enabletrackingactivity_, ServerSessionExpiredEvent serversessionexpiredevent)
    {
        activity = enabletrackingactivity_;
        event = serversessionexpiredevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }
}
