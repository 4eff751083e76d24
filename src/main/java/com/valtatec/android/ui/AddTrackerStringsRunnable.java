package com.valtatec.android.ui;

/**
 * Defers superShowMessageDialog. first and second are passed in that order, so swapping the constructor
 * arguments swaps them in the dialog.
 */
final class AddTrackerStringsRunnable implements Runnable {
    private final AddTrackerActivity_ activity;
    private final String first;
    private final String second;

    AddTrackerStringsRunnable(AddTrackerActivity_ activity, String first, String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        activity.superShowMessageDialog(first, second);
    }
}
