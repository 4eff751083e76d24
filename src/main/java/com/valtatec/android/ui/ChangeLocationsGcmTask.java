package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class ChangeLocationsGcmTask
    implements Runnable
{

    /**
     * The event is stored by reference and passed to callSuperOnEvent on execution.
     */
    ChangeLocationsGcmTask(ChangeLocationsActivity_ changelocationsactivity_, GcmEvent gcmevent)
    {
        activity = changelocationsactivity_;
        event = gcmevent;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeLocationsActivity_ activity;
    final GcmEvent event;
}
