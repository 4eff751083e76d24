/*
 * Stores one int and, when run, passes it unchanged to the list activity's changePosition on
 * whatever thread executes it.
 */
package com.valtatec.android.ui;

final class PrivateTrackeeSingleIntRunnable implements Runnable {

    private int index;
    private PrivateTrackeeListActivity_ activity;

    PrivateTrackeeSingleIntRunnable(PrivateTrackeeListActivity_ activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        activity.changePosition(index);
    }
}
