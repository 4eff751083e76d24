/*
 * Defers updateSize(start, end) with both ints fixed at construction; start and end keep their
 * order, so swapped constructor arguments reach updateSize swapped.
 */
package com.valtatec.android.ui;

final class PoiListSizeRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final int start;
    private final int end;

    PoiListSizeRunnable(PoiListActivity_ activity, int start, int end) {
        this.activity = activity;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        activity.updateSize(start, end);
    }
}
