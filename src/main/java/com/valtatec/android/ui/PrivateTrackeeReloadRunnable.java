/*
 * When run, calls the list activity's reload on the thread that executes this runnable.
 */
package com.valtatec.android.ui;

final class PrivateTrackeeReloadRunnable implements Runnable {

    private PrivateTrackeeListActivity_ activity;

    PrivateTrackeeReloadRunnable(PrivateTrackeeListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.reload();
    }
}
