/*
 * Holds two ints and an activity, and passes both ints in the same order to the activity's
 * showErrorDialog when run.
 */
package com.valtatec.android.ui;

final class SearchIntPairRunnableB implements Runnable {
    final SearchTrackeeActivity_ activity;
    final int first;
    final int second;

    SearchIntPairRunnableB(SearchTrackeeActivity_ activity, int first, int second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.activity.showErrorDialog(this.first, this.second);
    }
}
