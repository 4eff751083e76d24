/*
 * Runnable that keeps a ServerTimeOutEvent and, when run, passes it to
 * PoiListActivity_.handleTimeOut on the executing thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class PoiListTimeOutTask
    implements Runnable
{

    PoiListTimeOutTask(PoiListActivity_ poilistactivity_, ServerTimeOutEvent servertimeoutevent)
    {
        activity = poilistactivity_;
        event = servertimeoutevent;
    }

    public final void run()
    {
        activity.handleTimeOut(event);
    }

    final PoiListActivity_ activity;
    final ServerTimeOutEvent event;
}
