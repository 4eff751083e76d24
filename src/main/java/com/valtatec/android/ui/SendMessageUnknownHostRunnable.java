/*
 * Holds one Event.UnknownHostErrorEvent fixed at construction. When run, it passes that event to
 * the activity's onEvent overload for that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class SendMessageUnknownHostRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final Event.UnknownHostErrorEvent event;

  SendMessageUnknownHostRunnable(SendMessageActivity_ activity,
      Event.UnknownHostErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEvent(event);
  }
}
