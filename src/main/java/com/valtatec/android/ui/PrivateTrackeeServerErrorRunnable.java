/*
 * Holds a ServerSideErrorEvent and, when run, hands it to the list activity's onServerErrorEvent,
 * so the handler runs on whichever thread executes this runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class PrivateTrackeeServerErrorRunnable implements Runnable {

    private PrivateTrackeeListActivity_ activity;
    private ServerSideErrorEvent serversideerrorevent;

    PrivateTrackeeServerErrorRunnable(PrivateTrackeeListActivity_ activity, ServerSideErrorEvent serversideerrorEvent) {
        this.activity = activity;
        serversideerrorevent = serversideerrorEvent;
    }

    @Override
    public final void run() {
        activity.onServerErrorEvent(serversideerrorevent);
    }
}
