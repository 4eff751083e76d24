/*
 * When run, calls the list activity's stoptracker on the thread that executes this runnable.
 */
package com.valtatec.android.ui;

final class PrivateTrackeeStopRunnable implements Runnable {

    private PrivateTrackeeListActivity_ activity;

    PrivateTrackeeStopRunnable(PrivateTrackeeListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.stoptracker();
    }
}
