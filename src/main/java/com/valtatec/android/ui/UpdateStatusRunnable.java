/*
 * Runnable that keeps an Event.UpdateStatusEvent from construction and passes it to
 * MainActivity_.onEvent on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class UpdateStatusRunnable implements Runnable {

    private final MainActivity_ activity;

    private final Event.UpdateStatusEvent event;

    UpdateStatusRunnable(MainActivity_ activity, Event.UpdateStatusEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }
}
