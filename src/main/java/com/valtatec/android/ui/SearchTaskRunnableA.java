/*
 * Calls the captured activity's hideLoading when run, with no arguments.
 */
package com.valtatec.android.ui;

final class SearchTaskRunnableA implements Runnable {
    final SearchTrackeeActivity_ activity;

    SearchTaskRunnableA(SearchTrackeeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.hideLoading();
    }
}
