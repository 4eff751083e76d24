/*
 * Holds a GcmEvent and, when run, calls the static UiDetailActivity_.access$5500 with the captured
 * activity and that event.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class UiDetailGcmEventRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final GcmEvent event;

    UiDetailGcmEventRunnable(UiDetailActivity_ uidetailactivity_, GcmEvent gcmevent)
    {
        activity = uidetailactivity_;
        event = gcmevent;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$5500(activity, event);
    }
}
