/*
 * Defers handleUnknownHostError on the activity, delivering the Event.UnknownHostErrorEvent it was
 * built with; each run passes that same event instance.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PoiListUnknownHostErrorRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final Event.UnknownHostErrorEvent event;

    PoiListUnknownHostErrorRunnable(PoiListActivity_ activity, Event.UnknownHostErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.handleUnknownHostError(event);
    }
}
