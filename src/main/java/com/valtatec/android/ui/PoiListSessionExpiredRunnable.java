/*
 * Defers handleSessionExpired on the activity with the ServerSessionExpiredEvent captured at
 * construction; the field keeps a reference to the event, not a copy, until run.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class PoiListSessionExpiredRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final ServerSessionExpiredEvent event;

    PoiListSessionExpiredRunnable(PoiListActivity_ activity, ServerSessionExpiredEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.handleSessionExpired(event);
    }
}
