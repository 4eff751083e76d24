/*
 * Holds an Event.UnknownHostErrorEvent and, when run, calls the static
 * UiDetailActivity_.access$5400 with the captured activity and that event, both fixed at
 * construction.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class UiDetailUnknownHostRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final Event.UnknownHostErrorEvent error;

    UiDetailUnknownHostRunnable(UiDetailActivity_ uidetailactivity_, Event.UnknownHostErrorEvent unknownhosterrorevent)
    {
        activity = uidetailactivity_;
        error = unknownhosterrorevent;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$5400(activity, error);
    }
}
