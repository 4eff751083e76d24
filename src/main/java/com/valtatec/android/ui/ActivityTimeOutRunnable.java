/*
 * Holds a ServerTimeOutEvent and its target activity so the onEvent overload for that type can be
 * queued and invoked later on the thread that runs this.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class ActivityTimeOutRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final ServerTimeOutEvent event;

    ActivityTimeOutRunnable(SearchTrackeeActivity_ searchTrackeeActivity_,
        ServerTimeOutEvent event) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.event = event;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.onEvent(event);
    }
}
