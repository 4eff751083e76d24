/*
 * Runnable that keeps an Event.NeedTrackingEnabled from construction and passes it to
 * MainActivity_.onEvent on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class NeedTrackingEnabledRunnable implements Runnable {

    private final MainActivity_ activity;

    private final Event.NeedTrackingEnabled event;

    NeedTrackingEnabledRunnable(MainActivity_ activity, Event.NeedTrackingEnabled event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }
}
