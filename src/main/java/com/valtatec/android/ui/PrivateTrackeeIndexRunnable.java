/*
 * Stores one int and, when run, passes it unchanged to the list activity's setTempLatLng on
 * whatever thread executes it.
 */
package com.valtatec.android.ui;

final class PrivateTrackeeIndexRunnable implements Runnable {

    private int index;
    private PrivateTrackeeListActivity_ activity;

    PrivateTrackeeIndexRunnable(PrivateTrackeeListActivity_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        activity.setTempLatLng(index);
    }
}
