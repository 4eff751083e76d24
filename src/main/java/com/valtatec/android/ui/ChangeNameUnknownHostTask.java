package com.valtatec.android.ui;

final class ChangeNameUnknownHostTask
    implements Runnable
{

    /**
     * The unknown-host event is stored by reference and handed to callSuperOnEvent when run executes.
     */
    ChangeNameUnknownHostTask(ChangeNameActivity_ changenameactivity_, com.valtatec.android.event.Event.UnknownHostErrorEvent unknownhosterrorevent)
    {
        activity = changenameactivity_;
        event = unknownhosterrorevent;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeNameActivity_ activity;
    final com.valtatec.android.event.Event.UnknownHostErrorEvent event;
}
