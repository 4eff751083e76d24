/*
 * Runnable queued by NameSelectFragment2.onEvent(RefreshDriverTabs); on the main thread it hands
 * the stored event to the superclass handler.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class RefreshDriverTabsTask
    implements Runnable
{

    RefreshDriverTabsTask(NameSelectFragment2 nameselectfragment2, Event.RefreshDriverTabs refreshdrivertabs)
    {
        fragment = nameselectfragment2;
        event = refreshdrivertabs;
    }

    public final void run()
    {
        fragment.superOnEvent(event);
    }

    final NameSelectFragment2 fragment;
    final Event.RefreshDriverTabs event;
}
