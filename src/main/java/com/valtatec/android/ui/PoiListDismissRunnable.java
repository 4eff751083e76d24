package com.valtatec.android.ui;

/**
 * Holds only the activity. Each run calls dismissProgress once.
 */
final class PoiListDismissRunnable implements Runnable {
    private final PoiListActivity_ activity;

    PoiListDismissRunnable(PoiListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.dismissProgress();
    }
}
