/*
 * Wraps a ServerSideErrorEvent and its target activity so that delivering it through onEvent can
 * be queued and performed later by whichever thread executes this Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class ActivityServerErrorRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final ServerSideErrorEvent event;

    ActivityServerErrorRunnable(SearchTrackeeActivity_ searchTrackeeActivity_,
        ServerSideErrorEvent event) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.event = event;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.onEvent(event);
    }
}
