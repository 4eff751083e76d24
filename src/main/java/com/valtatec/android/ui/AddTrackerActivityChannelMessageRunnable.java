/*
 * Defers delivery of one channel message event: the constructor captures the activity and event,
 * and run later hands both to the activity's superOnEvent, on whatever thread runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Forwards the captured channel message event to AddTrackerActivity_.superOnEvent when run.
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
        activity.superOnEvent(event);
    }

    private final AddTrackerActivity_ activity;
    private final ChannelMessageEvent event;
}
