/*
 * Holds a ServerTimeOutEvent and, when run, passes the captured activity and that event to the
 * static UiDetailActivity_.access$5900; both fields are final.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class UiDetailServerTimeoutRunnable
    implements Runnable
{
    final UiDetailActivity_ activity;
    final ServerTimeOutEvent timeout;

    UiDetailServerTimeoutRunnable(UiDetailActivity_ uidetailactivity_, ServerTimeOutEvent servertimeoutevent)
    {
        activity = uidetailactivity_;
        timeout = servertimeoutevent;
    }

    @Override
    public final void run()
    {
        UiDetailActivity_.access$5900(activity, timeout);
    }
}
