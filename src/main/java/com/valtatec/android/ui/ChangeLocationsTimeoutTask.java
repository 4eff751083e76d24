package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ChangeLocationsTimeoutTask
    implements Runnable
{

    /**
     * The timeout event is captured as given and delivered to callSuperOnEvent when this runs.
     */
    ChangeLocationsTimeoutTask(ChangeLocationsActivity_ changelocationsactivity_, ServerTimeOutEvent servertimeoutevent)
    {
        activity = changelocationsactivity_;
        event = servertimeoutevent;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeLocationsActivity_ activity;
    final ServerTimeOutEvent event;
}
