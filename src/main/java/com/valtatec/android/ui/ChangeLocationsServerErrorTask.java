package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ChangeLocationsServerErrorTask
    implements Runnable
{

    /**
     * The server-side error event is kept as given and reaches callSuperOnEvent only when run
     * executes.
     */
    ChangeLocationsServerErrorTask(ChangeLocationsActivity_ changelocationsactivity_, ServerSideErrorEvent serversideerrorevent)
    {
        activity = changelocationsactivity_;
        event = serversideerrorevent;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeLocationsActivity_ activity;
    final ServerSideErrorEvent event;
}
