/*
 * Defers onEvent with the ServerTimeOutEvent it was built with; the declared field type picks the
 * onEvent method at compile time.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class PoiMapTimeOutRunnable implements Runnable {
    private final PoiMapActivity_ activity;
    private final ServerTimeOutEvent event;

    PoiMapTimeOutRunnable(PoiMapActivity_ activity, ServerTimeOutEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.onEvent(event);
    }
}
