/*
 * Holds one ServerTimeOutEvent fixed at construction. When run, it passes that event to the
 * activity's onEvent overload for that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class SendMessageServerTimeOutRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final ServerTimeOutEvent event;

  SendMessageServerTimeOutRunnable(SendMessageActivity_ activity,
      ServerTimeOutEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEvent(event);
  }
}
