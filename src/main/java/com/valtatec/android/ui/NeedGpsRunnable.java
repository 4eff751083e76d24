/*
 * Runnable that keeps an Event.NeedGPS and passes it to MainActivity_.onEvent on the thread that
 * runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class NeedGpsRunnable implements Runnable {

    private final MainActivity_ activity;

    private final Event.NeedGPS event;

    NeedGpsRunnable(MainActivity_ activity, Event.NeedGPS event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }
}
