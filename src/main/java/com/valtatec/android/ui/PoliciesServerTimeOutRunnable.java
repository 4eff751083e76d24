/*
 * Holds a ServerTimeOutEvent and, when run, hands it to the activity's onServerTimeoutEvent, so
 * the handler runs on whichever thread executes this runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class PoliciesServerTimeOutRunnable implements Runnable {

    private PoliciesActivity_ activity;
    private ServerTimeOutEvent servertimeoutevent;

    PoliciesServerTimeOutRunnable(PoliciesActivity_ activity, ServerTimeOutEvent servertimeoutEvent) {
        this.activity = activity;
        servertimeoutevent = servertimeoutEvent;
    }

    @Override
    public final void run() {
        activity.onServerTimeoutEvent(servertimeoutevent);
    }
}
