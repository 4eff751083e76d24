/*
 * Stores one string and, when run, passes it unchanged to the list activity's removeMe on the
 * running thread.
 */
package com.valtatec.android.ui;

final class PrivateTrackeeStringRunnable implements Runnable {

    private String s;
    private PrivateTrackeeListActivity_ activity;

    PrivateTrackeeStringRunnable(PrivateTrackeeListActivity_ activity, String s) {
        this.activity = activity;
        this.s = s;
    }

    @Override
    public final void run() {
        activity.removeMe(s);
    }
}
