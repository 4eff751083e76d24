/*
 * Runnable with no arguments that calls showWaitMessage on the activity when run, letting that
 * call be posted and made later.
 */
package com.valtatec.android.ui;

final class ActivityUpdateRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    ActivityUpdateRunnable(SearchTrackeeActivity_ searchTrackeeActivity_) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.showWaitMessage();
    }
}
