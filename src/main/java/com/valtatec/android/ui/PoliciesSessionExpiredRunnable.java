/*
 * Holds a ServerSessionExpiredEvent captured at construction and, when run, hands it to the
 * activity's onSessionExpiredEvent, so the handler runs on whichever thread executes this
 * runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class PoliciesSessionExpiredRunnable implements Runnable {

    private PoliciesActivity_ activity;
    private ServerSessionExpiredEvent serversessionexpiredevent;

    PoliciesSessionExpiredRunnable(PoliciesActivity_ activity, ServerSessionExpiredEvent serversessionexpiredEvent) {
        this.activity = activity;
        serversessionexpiredevent = serversessionexpiredEvent;
    }

    @Override
    public final void run() {
        activity.onSessionExpiredEvent(serversessionexpiredevent);
    }
}
