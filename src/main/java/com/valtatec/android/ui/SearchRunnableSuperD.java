/*
 * Calls the captured activity's showAlreadyAdded when run. Constructing it does nothing by itself.
 */
package com.valtatec.android.ui;

final class SearchRunnableSuperD implements Runnable {
    final SearchTrackeeActivity_ activity;

    SearchRunnableSuperD(SearchTrackeeActivity_ searchTrackeeActivity_) {
        this.activity = searchTrackeeActivity_;
    }

    @Override
    public final void run() {
        this.activity.showAlreadyAdded();
    }
}
