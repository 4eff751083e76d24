package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Keeps the activity and channel message event together so superOnEvent can run with both
 * later.
 */
final class ChannelMessageEventRunnable
    implements Runnable
{

    ChannelMessageEventRunnable(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, ChannelMessageEvent channelmessageevent)
    {
        activity = activitychangecontactinfoactivity_;
        event = channelmessageevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }

    private final ChangeContactInfoActivity_ activity;
    private final ChannelMessageEvent event;
}
