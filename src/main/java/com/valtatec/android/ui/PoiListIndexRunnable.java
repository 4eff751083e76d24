/*
 * Defers selectIndex on the activity; the position is fixed at construction, so later changes to
 * the caller's variable have no effect.
 */
package com.valtatec.android.ui;

final class PoiListIndexRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final int position;

    PoiListIndexRunnable(PoiListActivity_ activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.selectIndex(position);
    }
}
