package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class ChangeLocationsChannelMessageTask
    implements Runnable
{

    /**
     * The channel message event is captured unchanged and delivered to callSuperOnEvent only when
     * run executes.
     */
    ChangeLocationsChannelMessageTask(ChangeLocationsActivity_ changelocationsactivity_, ChannelMessageEvent channelmessageevent)
    {
        activity = changelocationsactivity_;
        event = channelmessageevent;
    }

    public final void run()
    {
        ChangeLocationsActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeLocationsActivity_ activity;
    final ChannelMessageEvent event;
}
