/*
 * Captures an Event.PermissionsNotGranted and delivers it to the activity's matching onEvent
 * overload when run, so that call can be queued and made on whatever thread runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ActivityPermissionsRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final Event.PermissionsNotGranted event;

    ActivityPermissionsRunnable(SearchTrackeeActivity_ searchTrackeeActivity_,
        Event.PermissionsNotGranted event) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.event = event;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.onEvent(event);
    }
}
