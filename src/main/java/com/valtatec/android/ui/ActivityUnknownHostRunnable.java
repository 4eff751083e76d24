/*
 * Holds an Event.UnknownHostErrorEvent and its target activity so the onEvent overload for that
 * type can be queued and invoked later on the thread that runs this Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ActivityUnknownHostRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final Event.UnknownHostErrorEvent event;

    ActivityUnknownHostRunnable(SearchTrackeeActivity_ searchTrackeeActivity_,
        Event.UnknownHostErrorEvent event) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.event = event;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.onEvent(event);
    }
}
