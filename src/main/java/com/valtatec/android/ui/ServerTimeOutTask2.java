/*
 * Runnable queued by NameSelectFragment2.onEvent(ServerTimeOutEvent); on the main thread it passes
 * the stored event to the superclass handler.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ServerTimeOutTask2
    implements Runnable
{

    ServerTimeOutTask2(NameSelectFragment2 nameselectfragment2, ServerTimeOutEvent servertimeoutevent)
    {
        fragment = nameselectfragment2;
        event = servertimeoutevent;
    }

    public final void run()
    {
        fragment.superOnEvent(event);
    }

    final NameSelectFragment2 fragment;
    final ServerTimeOutEvent event;
}
