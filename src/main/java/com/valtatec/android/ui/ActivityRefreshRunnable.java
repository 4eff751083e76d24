/*
 * Runnable with no arguments of its own that calls the activity's refreshList when run, so the
 * refresh can be queued.
 */
package com.valtatec.android.ui;

final class ActivityRefreshRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    ActivityRefreshRunnable(SearchTrackeeActivity_ searchTrackeeActivity_) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.refreshList();
    }
}
