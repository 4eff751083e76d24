/*
 * Runnable that keeps an Event.ShowAd and passes it to MainActivity_.onEvent on the thread that
 * runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ShowAdRunnable implements Runnable {

    private final MainActivity_ activity;

    private final Event.ShowAd event;

    ShowAdRunnable(MainActivity_ activity, Event.ShowAd event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.onEvent(event);
    }
}
