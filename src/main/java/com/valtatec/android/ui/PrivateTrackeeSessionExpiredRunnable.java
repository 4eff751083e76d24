/*
 * Holds a ServerSessionExpiredEvent captured at construction and, when run, hands it to the list
 * activity's onSessionExpiredEvent, so the handler runs on whichever thread executes this
 * runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class PrivateTrackeeSessionExpiredRunnable implements Runnable {

    private PrivateTrackeeListActivity_ activity;
    private ServerSessionExpiredEvent serversessionexpiredevent;

    PrivateTrackeeSessionExpiredRunnable(PrivateTrackeeListActivity_ activity, ServerSessionExpiredEvent serversessionexpiredEvent) {
        this.activity = activity;
        serversessionexpiredevent = serversessionexpiredEvent;
    }

    @Override
    public final void run() {
        activity.onSessionExpiredEvent(serversessionexpiredevent);
    }
}
