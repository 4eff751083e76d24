/*
 * Defers onEvent with the GcmEvent captured at construction; the field's declared type fixes which
 * onEvent method is called.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class PoiMapGcmRunnable implements Runnable {
    private final PoiMapActivity_ activity;
    private final GcmEvent event;

    PoiMapGcmRunnable(PoiMapActivity_ activity, GcmEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.onEvent(event);
    }
}
