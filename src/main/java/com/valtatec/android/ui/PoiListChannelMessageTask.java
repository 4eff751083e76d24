/*
 * Runnable that keeps a ChannelMessageEvent and, when run, passes it to
 * PoiListActivity_.handleChannelMessage on whatever thread executes it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class PoiListChannelMessageTask
    implements Runnable
{

    PoiListChannelMessageTask(PoiListActivity_ poilistactivity_, ChannelMessageEvent channelmessageevent)
    {
        activity = poilistactivity_;
        event = channelmessageevent;
    }

    public final void run()
    {
        activity.handleChannelMessage(event);
    }

    final PoiListActivity_ activity;
    final ChannelMessageEvent event;
}
