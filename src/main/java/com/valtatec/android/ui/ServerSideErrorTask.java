/*
 * Runnable queued by NameSelectFragment2.onEvent(ServerSideErrorEvent); on the main thread it
 * hands the stored event to the superclass handler through superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ServerSideErrorTask
    implements Runnable
{

    ServerSideErrorTask(NameSelectFragment2 nameselectfragment2, ServerSideErrorEvent serversideerrorevent)
    {
        fragment = nameselectfragment2;
        event = serversideerrorevent;
    }

    public final void run()
    {
        fragment.superOnEvent(event);
    }

    final NameSelectFragment2 fragment;
    final ServerSideErrorEvent event;
}
