/*
 * Defers onEvent with the ChannelMessageEvent captured at construction; which onEvent method is
 * called is fixed at compile time by the field's declared type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class PoiMapChannelMessageRunnable implements Runnable {
    private final PoiMapActivity_ activity;
    private final ChannelMessageEvent event;

    PoiMapChannelMessageRunnable(PoiMapActivity_ activity, ChannelMessageEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.onEvent(event);
    }
}
