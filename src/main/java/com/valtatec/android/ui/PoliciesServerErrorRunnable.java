/*
 * Holds a ServerSideErrorEvent and, when run, hands it to the activity's onServerErrorEvent, so
 * the handler runs on whichever thread executes this runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class PoliciesServerErrorRunnable implements Runnable {

    private PoliciesActivity_ activity;
    private ServerSideErrorEvent serversideerrorevent;

    PoliciesServerErrorRunnable(PoliciesActivity_ activity, ServerSideErrorEvent serversideerrorEvent) {
        this.activity = activity;
        serversideerrorevent = serversideerrorEvent;
    }

    @Override
    public final void run() {
        activity.onServerErrorEvent(serversideerrorevent);
    }
}
