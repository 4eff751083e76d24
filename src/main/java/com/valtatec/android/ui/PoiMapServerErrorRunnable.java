/*
 * Defers onEvent with the ServerSideErrorEvent captured at construction; the field's declared type
 * fixes which onEvent method is called at compile time.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class PoiMapServerErrorRunnable implements Runnable {
    private final PoiMapActivity_ activity;
    private final ServerSideErrorEvent event;

    PoiMapServerErrorRunnable(PoiMapActivity_ activity, ServerSideErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.onEvent(event);
    }
}
