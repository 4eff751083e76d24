/*
 * Holds one int and passes it to the activity's showError when the runnable is executed.
 */
package com.valtatec.android.ui;

final class SearchIntRunnable implements Runnable {
    final SearchTrackeeActivity_ activity;
    final int value;

    SearchIntRunnable(SearchTrackeeActivity_ activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        this.activity.showError(this.value);
    }
}
