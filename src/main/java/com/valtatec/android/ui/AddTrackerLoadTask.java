package com.valtatec.android.ui;

/**
 * Runnable that calls superShowWaitMessage on the AddTrackerActivity_ it was built with.
 */
final class AddTrackerLoadTask
        implements Runnable {

    final AddTrackerActivity_ activity;

    AddTrackerLoadTask(AddTrackerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.superShowWaitMessage();
    }

}
