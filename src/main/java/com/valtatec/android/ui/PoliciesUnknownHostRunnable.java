/*
 * Holds an Event.UnknownHostErrorEvent and, when run, hands it to the activity's
 * onUnknownHostErrorEvent, so the handler runs on whichever thread executes this runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PoliciesUnknownHostRunnable implements Runnable {

    private PoliciesActivity_ activity;
    private Event.UnknownHostErrorEvent unknownhosteventerror;

    PoliciesUnknownHostRunnable(PoliciesActivity_ activity, Event.UnknownHostErrorEvent unknownhosterrorEvent) {
        this.activity = activity;
        unknownhosteventerror = unknownhosterrorEvent;
    }

    @Override
    public final void run() {
        activity.onUnknownHostErrorEvent(unknownhosteventerror);
    }
}
