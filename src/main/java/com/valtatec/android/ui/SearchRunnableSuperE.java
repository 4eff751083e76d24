/*
 * Calls the captured activity's showNoMatch when run. Constructing it does nothing by itself.
 */
package com.valtatec.android.ui;

final class SearchRunnableSuperE implements Runnable {
    final SearchTrackeeActivity_ activity;

    SearchRunnableSuperE(SearchTrackeeActivity_ searchTrackeeActivity_) {
        this.activity = searchTrackeeActivity_;
    }

    @Override
    public final void run() {
        this.activity.showNoMatch();
    }
}
