/*
 * Holds a GcmEvent and its target activity so the activity's onEvent call can be handed to an
 * executor and run later on that executor's thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class ActivityGcmEventRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final GcmEvent event;

    ActivityGcmEventRunnable(SearchTrackeeActivity_ searchTrackeeActivity_,
        GcmEvent event) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.event = event;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.onEvent(event);
    }
}
