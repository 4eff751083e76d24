/*
 * Defers onEvent with the Event.UnknownHostErrorEvent captured at construction; that declared
 * field type, not the runtime class, decides which onEvent method runs.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PoiMapUnknownHostRunnable implements Runnable {
    private final PoiMapActivity_ activity;
    private final Event.UnknownHostErrorEvent event;

    PoiMapUnknownHostRunnable(PoiMapActivity_ activity, Event.UnknownHostErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.onEvent(event);
    }
}
