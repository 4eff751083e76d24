/*
 * Holds only the activity; each run calls reloadList once, with nothing captured besides it.
 */
package com.valtatec.android.ui;

final class PoiListReloadRunnable implements Runnable {
    private final PoiListActivity_ activity;

    PoiListReloadRunnable(PoiListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.reloadList();
    }
}
