package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ChangeNameServerErrorTask
    implements Runnable
{

    /**
     * The server-side error event is captured unchanged and passed to onServerError when this
     * runs.
     */
    ChangeNameServerErrorTask(ChangeNameActivity_ changenameactivity_, ServerSideErrorEvent serversideerrorevent)
    {
        activity = changenameactivity_;
        event = serversideerrorevent;
    }

    public final void run()
    {
        ChangeNameActivity_.onServerError(activity, event);
    }

    final ChangeNameActivity_ activity;
    final ServerSideErrorEvent event;
}
