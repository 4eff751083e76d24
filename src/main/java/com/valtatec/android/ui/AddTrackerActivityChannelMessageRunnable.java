package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Forwards the captured channel message event to AddTrackerActivity_.onChannelMessage when run.
 */
final class AddTrackerActivityChannelMessageRunnable
    implements Runnable
{

    AddTrackerActivityChannelMessageRunnable(AddTrackerActivity_ addtrackeractivity_, ChannelMessageEvent channelmessageevent)
    {
        activity = addtrackeractivity_;
        event = channelmessageevent;
    }

    public void run()
    {
        activity.onChannelMessage(event);
    }

    private final AddTrackerActivity_ activity;
    private final ChannelMessageEvent event;
}
