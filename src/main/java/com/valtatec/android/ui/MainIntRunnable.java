package com.valtatec.android.ui;

/**
 * Runnable holding one int, fixed at construction, and passing it to MainActivity_.showErrorDialog
 * when run.
 */
final class MainIntRunnable implements Runnable {

    private final MainActivity_ activity;

    private final int trackerCount;

    MainIntRunnable(MainActivity_ activity, int trackerCount) {
        this.activity = activity;
        this.trackerCount = trackerCount;
    }

    @Override
    public void run() {
        /* delegates to Activity, to access to protected members */
        activity.showErrorDialog(trackerCount);
    }
}
