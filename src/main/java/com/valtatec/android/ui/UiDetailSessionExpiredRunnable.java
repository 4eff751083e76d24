/*
 * Holds a ServerSessionExpiredEvent and, when run, calls the static UiDetailActivity_.access$5700
 * with the captured activity and that event; both references are final and set at construction.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class UiDetailSessionExpiredRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final ServerSessionExpiredEvent event;

    UiDetailSessionExpiredRunnable(UiDetailActivity_ uidetailactivity_, ServerSessionExpiredEvent serversessionexpiredevent)
    {
        activity = uidetailactivity_;
        event = serversessionexpiredevent;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$5700(activity, event);
    }
}
