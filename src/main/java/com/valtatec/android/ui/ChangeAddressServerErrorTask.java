package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

/**
 * Holds an activity and a server-side error event for a deferred call to superOnEvent.
 */
final class ChangeAddressServerErrorTask implements Runnable {

  final ChangeAddressActivity_ activity;
  final ServerSideErrorEvent event;

  ChangeAddressServerErrorTask(final ChangeAddressActivity_ activity, final ServerSideErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
