/*
 * Holds a MessageEvent and, when run, passes the captured activity and that event to the static
 * UiDetailActivity_.access$5600.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class UiDetailMessageEventRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final MessageEvent message;

    UiDetailMessageEventRunnable(UiDetailActivity_ uidetailactivity_, MessageEvent messageevent)
    {
        activity = uidetailactivity_;
        message = messageevent;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$5600(activity, message);
    }
}
