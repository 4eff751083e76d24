/*
 * Holds one MessageEvent fixed at construction. When run, it passes that event to the activity's
 * onEventUiThread overload that accepts MessageEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class StatusUpdateMessageEventRunnable implements Runnable {
  final StatusUpdateActivity_ activity;
  final MessageEvent event;

  StatusUpdateMessageEventRunnable(StatusUpdateActivity_ activity,
      MessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEventUiThread(event);
  }
}
