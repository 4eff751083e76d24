package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

/**
 * Holds one GcmEvent and passes it to superOnEvent when run.
 */
final class BlockedTrackeeGcmRunnable implements Runnable {

    final BlockedTrackeeListActivity_ activity;
    final GcmEvent event;

    BlockedTrackeeGcmRunnable(BlockedTrackeeListActivity_ activity, GcmEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        activity.superOnEvent(event);
    }

}
