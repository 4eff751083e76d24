/*
 * Holds only the activity; each run calls refreshList once, with no arguments.
 */
package com.valtatec.android.ui;

final class PoiListRefreshRunnable implements Runnable {
    private final PoiListActivity_ activity;

    PoiListRefreshRunnable(PoiListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refreshList();
    }
}
