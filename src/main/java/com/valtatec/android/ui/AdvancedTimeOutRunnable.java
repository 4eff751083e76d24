/*
 * Holds an activity and a ServerTimeOutEvent so the event can be passed around as a Runnable;
 * run() hands the event to the activity's superOnEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class AdvancedTimeOutRunnable implements Runnable {
    final AdvancedOptionsActivity_ activity;
    final ServerTimeOutEvent event;

    AdvancedTimeOutRunnable(AdvancedOptionsActivity_ activity, ServerTimeOutEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        this.activity.superOnEvent(this.event);
    }
}
