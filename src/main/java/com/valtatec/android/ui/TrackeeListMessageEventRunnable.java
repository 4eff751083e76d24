/*
 * Holds a MessageEvent and, when run, passes it to the MessageEvent overload of onEvent on the
 * captured TrackeeListActivity_.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class TrackeeListMessageEventRunnable
    implements Runnable
{
    final TrackeeListActivity_ activity;
    final MessageEvent message;

    TrackeeListMessageEventRunnable(TrackeeListActivity_ trackeelistactivity_, MessageEvent messageevent)
    {
        activity = trackeelistactivity_;
        message = messageevent;
    }

    @Override
    public final void run()
    {
        activity.onEvent(message);
    }
}
