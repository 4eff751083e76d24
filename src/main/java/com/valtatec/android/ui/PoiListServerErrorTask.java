/*
 * Runnable that keeps a ServerSideErrorEvent and, when run, passes it to
 * PoiListActivity_.handleServerError on whatever thread executes it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class PoiListServerErrorTask
    implements Runnable
{

    PoiListServerErrorTask(PoiListActivity_ poilistactivity_, ServerSideErrorEvent serversideerrorevent)
    {
        activity = poilistactivity_;
        event = serversideerrorevent;
    }

    public final void run()
    {
        activity.handleServerError(event);
    }

    final PoiListActivity_ activity;
    final ServerSideErrorEvent event;
}
