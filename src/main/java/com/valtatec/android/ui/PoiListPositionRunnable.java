package com.valtatec.android.ui;

/**
 * Defers showErrorValue. The position is fixed when the runnable is constructed.
 */
final class PoiListPositionRunnable implements Runnable {
    private final PoiListActivity_ activity;
    private final int position;

    PoiListPositionRunnable(PoiListActivity_ activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.showErrorValue(position);
    }
}
