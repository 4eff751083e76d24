package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Keeps a GcmEvent with the activity so superOnEvent can handle it later.
 */
final class ActivityGcmTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final GcmEvent event;

    ActivityGcmTask(EnableTrackingActivity_ enabletrackingactivity_, GcmEvent gcmevent)
    {
        activity = enabletrackingactivity_;
        event = gcmevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }
}
