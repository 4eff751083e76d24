package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class ChangeLocationsSessionExpiredTask
    implements Runnable
{

    /**
     * The session-expired event is kept by reference and handed unchanged to callSuperOnEvent when
     * this runnable executes.
     */
    ChangeLocationsSessionExpiredTask(ChangeLocationsActivity_ changelocationsactivity_, ServerSessionExpiredEvent serversessionexpiredevent)
    {
        activity = changelocationsactivity_;
        event = serversessionexpiredevent;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeLocationsActivity_ activity;
    final ServerSessionExpiredEvent event;
}
