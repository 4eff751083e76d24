/*
 * Holds one Event.UnknownHostErrorEvent fixed at construction. When run, it passes that event to
 * the activity's onEventUiThread overload accepting that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class StatusUpdateUnknownHostRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final Event.UnknownHostErrorEvent event;

  StatusUpdateUnknownHostRunnable(StatusUpdateActivity_ activity,
      Event.UnknownHostErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEventUiThread(event);
  }
}
