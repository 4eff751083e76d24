/*
 * Stores one int and, when run, passes it unchanged to the activity's setTempLatLng on the running
 * thread.
 */
package com.valtatec.android.ui;

final class PoliciesIndexRunnable implements Runnable {

    private int index;
    private PoliciesActivity_ activity;

    PoliciesIndexRunnable(PoliciesActivity_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        activity.setTempLatLng(index);
    }
}
