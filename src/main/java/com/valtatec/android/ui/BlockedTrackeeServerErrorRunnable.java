package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Holds a ServerSideErrorEvent and delivers it to superOnEvent when the runnable executes.
 */
final class BlockedTrackeeServerErrorRunnable implements Runnable {

    final BlockedTrackeeListActivity_ activity;
    final ServerSideErrorEvent event;

    BlockedTrackeeServerErrorRunnable(BlockedTrackeeListActivity_ activity, ServerSideErrorEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.superOnEvent(event);
    }

}
