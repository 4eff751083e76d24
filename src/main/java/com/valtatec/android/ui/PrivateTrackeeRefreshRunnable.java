/*
 * When run, calls the list activity's refresh on the thread that executes this runnable.
 */
package com.valtatec.android.ui;

final class PrivateTrackeeRefreshRunnable implements Runnable {

    private PrivateTrackeeListActivity_ activity;

    PrivateTrackeeRefreshRunnable(PrivateTrackeeListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refresh();
    }
}
