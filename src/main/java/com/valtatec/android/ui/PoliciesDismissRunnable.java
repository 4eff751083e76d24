/*
 * When run, calls the activity's hideProgressBar on whatever thread executes this runnable.
 */
package com.valtatec.android.ui;

final class PoliciesDismissRunnable implements Runnable {

    private PoliciesActivity_ activity;

    PoliciesDismissRunnable(PoliciesActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideProgressBar();
    }
}
