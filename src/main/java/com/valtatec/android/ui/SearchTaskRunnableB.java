/*
 * Calls the captured activity's dismissMessageDialog when run, with no arguments.
 */
package com.valtatec.android.ui;

final class SearchTaskRunnableB implements Runnable {
    final SearchTrackeeActivity_ activity;

    SearchTaskRunnableB(SearchTrackeeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.dismissMessageDialog();
    }
}
