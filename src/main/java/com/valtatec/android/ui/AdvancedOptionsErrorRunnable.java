/*
 * Captures an activity and a ServerSideErrorEvent at construction, so the error can be handled
 * later through the activity's superOnEvent on whichever thread runs this Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Runnable that calls AdvancedOptionsActivity_.superOnEvent with the captured activity and
 * event.
 */
final class AdvancedOptionsErrorRunnable implements Runnable {

    final AdvancedOptionsActivity_ activity;

    final ServerSideErrorEvent event;

    AdvancedOptionsErrorRunnable(AdvancedOptionsActivity_ activity, ServerSideErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.superOnEvent(event);
    }
}
