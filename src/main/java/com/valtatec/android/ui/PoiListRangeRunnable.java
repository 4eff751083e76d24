/*
 * Defers updateRange(start, end); both ints are copied at construction and passed in that order,
 * so swapping the constructor arguments swaps them.
 */
package com.valtatec.android.ui;

final class PoiListRangeRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final int start;
    private final int end;

    PoiListRangeRunnable(PoiListActivity_ activity, int start, int end) {
        this.activity = activity;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        activity.updateRange(start, end);
    }
}
