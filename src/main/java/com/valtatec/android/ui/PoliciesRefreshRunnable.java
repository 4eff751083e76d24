/*
 * When run, calls the activity's refresh on the thread that executes this runnable.
 */
package com.valtatec.android.ui;

final class PoliciesRefreshRunnable implements Runnable {

    private PoliciesActivity_ activity;

    PoliciesRefreshRunnable(PoliciesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refresh();
    }
}
