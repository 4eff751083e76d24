package com.valtatec.android.ui;

/**
 * Runnable that calls superGoBack on the AddTrackerActivity_ it was built with.
 */
final class AddTrackerReloadTask
        implements Runnable {

    final AddTrackerActivity_ activity;

    AddTrackerReloadTask(AddTrackerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superGoBack();
    }

}
