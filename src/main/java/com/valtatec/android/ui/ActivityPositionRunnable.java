/*
 * Keeps an int position for the activity's showLoadingMessage so the call can be deferred, passing
 * the value as it was when this Runnable was built.
 */
package com.valtatec.android.ui;

final class ActivityPositionRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final int position;

    ActivityPositionRunnable(SearchTrackeeActivity_ searchTrackeeActivity_, int position) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.position = position;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.showLoadingMessage(position);
    }
}
