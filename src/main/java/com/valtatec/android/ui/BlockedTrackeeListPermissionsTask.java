package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Holds an activity and a permissions-not-granted event for a deferred call to superOnEvent.
 */
final class BlockedTrackeeListPermissionsTask implements Runnable {

  final BlockedTrackeeListActivity_ activity;
  final Event.PermissionsNotGranted granted;

  BlockedTrackeeListPermissionsTask(final BlockedTrackeeListActivity_ activity, final Event.PermissionsNotGranted granted) {
    this.activity = activity;
    this.granted = granted;
  }

  @Override
  public final void run() {
    activity.superOnEvent(granted);
  }
}
