/*
 * When run, calls the activity's stoptracker on the thread that executes this runnable.
 */
package com.valtatec.android.ui;

final class PoliciesStopRunnable implements Runnable {

    private PoliciesActivity_ activity;

    PoliciesStopRunnable(PoliciesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.stoptracker();
    }
}
