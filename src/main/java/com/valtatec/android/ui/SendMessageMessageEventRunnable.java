/*
 * Holds one MessageEvent fixed at construction. When run, it passes that event to the activity's
 * onEvent overload that accepts MessageEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class SendMessageMessageEventRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final MessageEvent event;

  SendMessageMessageEventRunnable(SendMessageActivity_ activity,
      MessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEvent(event);
  }
}
