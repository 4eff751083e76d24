package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class ChangeNameChannelMessageTask
    implements Runnable
{

    /**
     * The channel message event is kept unchanged and reaches callSuperOnEvent only when this
     * runnable executes.
     */
    ChangeNameChannelMessageTask(ChangeNameActivity_ changenameactivity_, ChannelMessageEvent channelmessageevent)
    {
        activity = changenameactivity_;
        event = channelmessageevent;
    }

    public final void run()
    {
        ChangeNameActivity_.callSuperOnEvent(activity, event);
    }

    final ChangeNameActivity_ activity;
    final ChannelMessageEvent event;
}
