package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ChangeNameServerErrorTask
    implements Runnable
{

    /**
     * The server-side error event is captured unchanged and passed to callSuperOnEvent when this
     * runs.
     */
    ChangeNameServerErrorTask(ChangeNameActivity_ changenameactivity_, ServerSideErrorEvent serversideerrorevent)
    {
        activity = changenameactivity_;
        event = serversideerrorevent;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeNameActivity_ activity;
    final ServerSideErrorEvent event;
}
