package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class ChangeLocationsMessageEventTask
    implements Runnable
{

    /**
     * The event is held by reference and passed unchanged to callSuperOnEvent when this runnable
     * executes.
     */
    ChangeLocationsMessageEventTask(ChangeLocationsActivity_ changelocationsactivity_, MessageEvent messageevent)
    {
        activity = changelocationsactivity_;
        event = messageevent;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeLocationsActivity_ activity;
    final MessageEvent event;
}
