package com.valtatec.android.ui;

/**
 * Defers showErrorPair(start, end). Both ints are captured when the runnable is constructed, not
 * when it runs.
 */
final class PoiListTwoIntsRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final int start;
    private final int end;

    PoiListTwoIntsRunnable(PoiListActivity_ activity, int start, int end) {
        this.activity = activity;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        activity.showErrorPair(start, end);
    }
}
