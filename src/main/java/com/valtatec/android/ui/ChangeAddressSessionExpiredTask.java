package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

/**
 * Holds an activity and a session-expired event for a deferred call to superOnEvent.
 */
final class ChangeAddressSessionExpiredTask implements Runnable {

  final ChangeAddressActivity_ activity;
  final ServerSessionExpiredEvent event;

  ChangeAddressSessionExpiredTask(final ChangeAddressActivity_ activity, final ServerSessionExpiredEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
