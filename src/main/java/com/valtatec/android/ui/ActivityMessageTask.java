package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Keeps a MessageEvent with the activity so its handling via superOnEvent can run later.
 */
final class ActivityMessageTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final MessageEvent event;

    ActivityMessageTask(EnableTrackingActivity_ enabletrackingactivity_, MessageEvent messageevent)
    {
        activity = enabletrackingactivity_;
        event = messageevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }
}
