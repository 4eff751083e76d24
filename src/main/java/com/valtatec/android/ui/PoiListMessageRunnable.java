/*
 * Defers handleMessage on the activity with the MessageEvent captured at construction, so the same
 * event object is delivered whenever the runnable runs.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class PoiListMessageRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final MessageEvent event;

    PoiListMessageRunnable(PoiListActivity_ activity, MessageEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.handleMessage(event);
    }
}
