/*
 * Wraps a server time-out event with an AddTrackerActivity_ so that running it hands the event to
 * that activity's superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class AddTrackerTimeOutPoster implements Runnable {
    final AddTrackerActivity_ activity;
    final ServerTimeOutEvent event;

    public final void run() {
        activity.superOnEvent(event);
    }

    AddTrackerTimeOutPoster(AddTrackerActivity_ activity, ServerTimeOutEvent event) {
        this.activity = activity;
        this.event = event;
    }
}
