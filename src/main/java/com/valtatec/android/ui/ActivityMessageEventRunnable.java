/*
 * Defers the activity's onEvent for a MessageEvent; the event is captured at construction and
 * delivered to the MessageEvent overload when run executes.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class ActivityMessageEventRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final MessageEvent event;

    ActivityMessageEventRunnable(SearchTrackeeActivity_ searchTrackeeActivity_,
        MessageEvent event) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.event = event;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.onEvent(event);
    }
}
