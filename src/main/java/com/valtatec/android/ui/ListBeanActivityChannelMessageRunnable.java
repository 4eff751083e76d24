package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Keeps the channel message event by reference, not as a copy, and forwards it to superOnEvent
 * when run.
 */
final class ListBeanActivityChannelMessageRunnable
    implements Runnable
{

    ListBeanActivityChannelMessageRunnable(ListBeanActivity_ listbeanactivity_, ChannelMessageEvent channelmessageevent)
    {
        activity = listbeanactivity_;
        event = channelmessageevent;
    }

    public void run()
    {
        activity.superOnEvent(event);
    }

    private final ListBeanActivity_ activity;
    private final ChannelMessageEvent event;
}
