/*
 * Holds two ints and an activity, and passes both ints in the same order to the activity's
 * showLoading when run.
 */
package com.valtatec.android.ui;

final class SearchIntPairRunnableA implements Runnable {
    final SearchTrackeeActivity_ activity;
    final int first;
    final int second;

    SearchIntPairRunnableA(SearchTrackeeActivity_ activity, int first, int second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.activity.showLoading(this.first, this.second);
    }
}
