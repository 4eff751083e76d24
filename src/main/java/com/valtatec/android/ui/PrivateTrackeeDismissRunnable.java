/*
 * When run, calls the list activity's hideProgressBar on whatever thread executes this runnable.
 */
package com.valtatec.android.ui;

final class PrivateTrackeeDismissRunnable implements Runnable {

    private PrivateTrackeeListActivity_ activity;

    PrivateTrackeeDismissRunnable(PrivateTrackeeListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideProgressBar();
    }
}
