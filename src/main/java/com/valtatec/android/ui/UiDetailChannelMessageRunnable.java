/*
 * Holds a ChannelMessageEvent and, when run, passes the captured UiDetailActivity_ and that event
 * to the static UiDetailActivity_.access$5200 method.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class UiDetailChannelMessageRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final ChannelMessageEvent message;

    UiDetailChannelMessageRunnable(UiDetailActivity_ uidetailactivity_, ChannelMessageEvent channelmessageevent)
    {
        activity = uidetailactivity_;
        message = channelmessageevent;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$5200(activity, message);
    }
}
