package com.valtatec.android.ui;

import com.valtatec.android.event.Event.UnknownHostErrorEvent;

/**
 * An unknown-host error is handled as a lost connection: run passes the event to superOnEvent.
 */
final class ChangeBasicInfoUnknownHostRunnable implements Runnable {
  final ChangeBasicInfoActivity_ activity;
  final UnknownHostErrorEvent unknownHostErrorEvent;

  ChangeBasicInfoUnknownHostRunnable(ChangeBasicInfoActivity_ activity,
      UnknownHostErrorEvent unknownHostErrorEvent) {
    this.activity = activity;
    this.unknownHostErrorEvent = unknownHostErrorEvent;
  }

  @Override
  public final void run() {
    activity.superOnEvent(unknownHostErrorEvent);
  }
}
