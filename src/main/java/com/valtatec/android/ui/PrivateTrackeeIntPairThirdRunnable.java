/*
 * Keeps two ints and, when run, passes them in the same order to the list activity's initPage on
 * whatever thread executes it.
 */
package com.valtatec.android.ui;

final class PrivateTrackeeIntPairThirdRunnable implements Runnable {

    private int i1;
    private int i2;
    private PrivateTrackeeListActivity_ activity;

    PrivateTrackeeIntPairThirdRunnable(PrivateTrackeeListActivity_ activity, int i1, int i2) {
        this.activity = activity;
        this.i1 = i1;
        this.i2 = i2;
    }

    @Override
    public final void run() {
        activity.initPage(i1, i2);
    }
}
