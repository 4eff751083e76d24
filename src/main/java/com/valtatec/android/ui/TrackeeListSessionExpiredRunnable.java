/*
 * Holds a ServerSessionExpiredEvent and, when run, hands it to the onEvent overload for that type
 * on the captured TrackeeListActivity_; both references are fixed at construction.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class TrackeeListSessionExpiredRunnable
    implements Runnable
{
    final TrackeeListActivity_ activity;
    final ServerSessionExpiredEvent event;

    TrackeeListSessionExpiredRunnable(TrackeeListActivity_ trackeelistactivity_, ServerSessionExpiredEvent serversessionexpiredevent)
    {
        activity = trackeelistactivity_;
        event = serversessionexpiredevent;
    }

    @Override
    public final void run()
    {
        activity.onEvent(event);
    }
}
