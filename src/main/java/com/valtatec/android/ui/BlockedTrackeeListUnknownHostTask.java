/*
 * Holds an activity and an unknown-host error event, and hands the event to the activity's
 * superOnEvent when run, so handling can be deferred.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class BlockedTrackeeListUnknownHostTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final Event.UnknownHostErrorEvent event;

  BlockedTrackeeListUnknownHostTask(final BlockedTrackeeListActivity_ activity, final Event.UnknownHostErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
