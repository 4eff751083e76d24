package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Keeps the activity and server-side error event together so superOnEvent can run with
 * both later.
 */
final class ServerSideErrorRunnable8
    implements Runnable
{

    ServerSideErrorRunnable8(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, ServerSideErrorEvent serversideerrorevent)
    {
        activity = activitychangecontactinfoactivity_;
        event = serversideerrorevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }

    private final ChangeContactInfoActivity_ activity;
    private final ServerSideErrorEvent event;
}
