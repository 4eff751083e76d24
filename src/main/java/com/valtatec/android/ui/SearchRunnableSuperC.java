/*
 * Calls the captured activity's initContent when run. Constructing it does nothing by itself.
 */
package com.valtatec.android.ui;

final class SearchRunnableSuperC implements Runnable {
    final SearchTrackeeActivity_ activity;

    SearchRunnableSuperC(SearchTrackeeActivity_ searchTrackeeActivity_) {
        this.activity = searchTrackeeActivity_;
    }

    @Override
    public final void run() {
        this.activity.initContent();
    }
}
