/*
 * Runnable queued by NameSelectFragment2.onEvent(MessageEvent); on the main thread it hands the
 * stored event to the superclass handler.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class MessageEventTask3
    implements Runnable
{

    MessageEventTask3(NameSelectFragment2 nameselectfragment2, MessageEvent messageevent)
    {
        fragment = nameselectfragment2;
        event = messageevent;
    }

    public final void run()
    {
        fragment.superOnEvent(event);
    }

    final NameSelectFragment2 fragment;
    final MessageEvent event;
}
