package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Holds the activity and message event so superOnEvent gets both when this runs.
 */
final class MessageEventRunnable7
    implements Runnable
{

    MessageEventRunnable7(ChangeContactInfoActivity_ activitychangecontactinfoactivity_, MessageEvent messageevent)
    {
        activity = activitychangecontactinfoactivity_;
        event = messageevent;
    }

    @Override
    public final void run()
    {
        activity.superOnEvent(event);
    }

    private final ChangeContactInfoActivity_ activity;
    private final MessageEvent event;
}
