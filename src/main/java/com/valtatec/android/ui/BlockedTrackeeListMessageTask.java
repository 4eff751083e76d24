package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

/**
 * Holds an activity and a message event for a deferred call to superOnEvent.
 */
final class BlockedTrackeeListMessageTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final MessageEvent event;

  BlockedTrackeeListMessageTask(final BlockedTrackeeListActivity_ activity, final MessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
