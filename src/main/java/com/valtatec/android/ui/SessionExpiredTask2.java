/*
 * Runnable queued by NameSelectFragment2.onEvent(ServerSessionExpiredEvent); on the main thread it
 * passes the stored event to the superclass handler through superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class SessionExpiredTask2
    implements Runnable
{

    SessionExpiredTask2(NameSelectFragment2 nameselectfragment2, ServerSessionExpiredEvent serversessionexpiredevent)
    {
        fragment = nameselectfragment2;
        event = serversessionexpiredevent;
    }

    public final void run()
    {
        fragment.superOnEvent(event);
    }

    final NameSelectFragment2 fragment;
    final ServerSessionExpiredEvent event;
}
