/*
 * Holds only the activity; each run calls updateList once, with no arguments.
 */
package com.valtatec.android.ui;

final class PoiListUpdateRunnable implements Runnable {
    private final PoiListActivity_ activity;

    PoiListUpdateRunnable(PoiListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateList();
    }
}
