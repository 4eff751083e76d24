package com.valtatec.android.ui;

/**
 * Both ints are fixed at construction and passed unchanged, in order, to superShowErrorDialog when run.
 */
final class AddTrackerIntRunnable2 implements Runnable {

    private final AddTrackerActivity_ activity;

    private final int firstValue;

    private final int secondValue;

    AddTrackerIntRunnable2(AddTrackerActivity_ activity, int firstValue, int secondValue) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        activity.superShowErrorDialog(firstValue, secondValue);
    }
}
