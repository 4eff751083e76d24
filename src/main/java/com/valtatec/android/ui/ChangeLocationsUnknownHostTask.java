package com.valtatec.android.ui;

final class ChangeLocationsUnknownHostTask
    implements Runnable
{

    /**
     * The unknown-host event is stored as given and passed to callSuperOnEvent when this runnable
     * executes.
     */
    ChangeLocationsUnknownHostTask(ChangeLocationsActivity_ changelocationsactivity_, com.valtatec.android.event.Event.UnknownHostErrorEvent unknownhosterrorevent)
    {
        activity = changelocationsactivity_;
        event = unknownhosterrorevent;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeLocationsActivity_ activity;
    final com.valtatec.android.event.Event.UnknownHostErrorEvent event;
}
