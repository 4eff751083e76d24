/*
 * Holds an activity and a session-expired event, and passes the event to the activity's
 * superOnEvent when run, so its handling can be posted.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class BlockedTrackeeListSessionExpiredTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final ServerSessionExpiredEvent event;

  BlockedTrackeeListSessionExpiredTask(final BlockedTrackeeListActivity_ activity, final ServerSessionExpiredEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
