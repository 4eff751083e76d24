/*
 * Holds a ServerSideErrorEvent and, when run, calls the static UiDetailActivity_.access$5800 with
 * the captured activity and that event, both set once at construction.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class UiDetailServerErrorRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final ServerSideErrorEvent error;

    UiDetailServerErrorRunnable(UiDetailActivity_ uidetailactivity_, ServerSideErrorEvent serversideerrorevent)
    {
        activity = uidetailactivity_;
        error = serversideerrorevent;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$5800(activity, error);
    }
}
