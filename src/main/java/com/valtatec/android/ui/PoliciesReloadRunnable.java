/*
 * When run, calls the activity's reload on the thread that executes this runnable.
 */
package com.valtatec.android.ui;

final class PoliciesReloadRunnable implements Runnable {

    private PoliciesActivity_ activity;

    PoliciesReloadRunnable(PoliciesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.reload();
    }
}
