package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

/**
 * Holds an activity and an unknown-host error event for a deferred call to superOnEvent.
 */
final class ChangeAddressUnknownHostTask implements Runnable {

  final ChangeAddressActivity_ activity;
  final Event.UnknownHostErrorEvent event;

  ChangeAddressUnknownHostTask(final ChangeAddressActivity_ activity, final Event.UnknownHostErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.superOnEvent(event);
  }
}
