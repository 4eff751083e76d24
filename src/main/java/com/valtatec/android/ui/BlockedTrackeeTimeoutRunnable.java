package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

/**
 * Holds a ServerTimeOutEvent and passes it to superOnEvent when the runnable executes.
 */
final class BlockedTrackeeTimeoutRunnable implements Runnable {

    final BlockedTrackeeListActivity_ activity;
    final ServerTimeOutEvent event;

    BlockedTrackeeTimeoutRunnable(BlockedTrackeeListActivity_ activity, ServerTimeOutEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.superOnEvent(event);
    }

}
