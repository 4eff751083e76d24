/*
 * Wraps a ServerSessionExpiredEvent and its target activity so that delivering it through the
 * matching onEvent overload can be queued and performed later by whichever thread executes this
 * Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class ActivitySessionExpiredRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final ServerSessionExpiredEvent event;

    ActivitySessionExpiredRunnable(SearchTrackeeActivity_ searchTrackeeActivity_,
        ServerSessionExpiredEvent event) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.event = event;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.onEvent(event);
    }
}
