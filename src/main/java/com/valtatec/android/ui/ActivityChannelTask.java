package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

/**
 * Keeps a ChannelMessageEvent with the activity so superOnEvent can handle it when the runnable
 * runs.
 */
final class ActivityChannelTask
    implements Runnable
{

    final EnableTrackingActivity_ activity;
    final ChannelMessageEvent event;

    ActivityChannelTask(EnableTrackingActivity_ enabletrackingactivity_, ChannelMessageEvent channelmessageevent)
    {
        activity = enabletrackingactivity_;
        event = channelmessageevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }
}
