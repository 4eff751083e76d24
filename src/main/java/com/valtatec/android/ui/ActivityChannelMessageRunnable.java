/*
 * Pairs a ChannelMessageEvent with the activity that receives it, so that its onEvent delivery can
 * be queued as a Runnable and performed later on the executing thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ChannelMessageEvent;

final class ActivityChannelMessageRunnable implements Runnable {

    private final SearchTrackeeActivity_ searchTrackeeActivity_;

    private final ChannelMessageEvent event;

    ActivityChannelMessageRunnable(SearchTrackeeActivity_ searchTrackeeActivity_,
        ChannelMessageEvent event) {
      this.searchTrackeeActivity_ = searchTrackeeActivity_;
      this.event = event;
    }

    @Override
    public void run() {
      searchTrackeeActivity_.onEvent(event);
    }
}
