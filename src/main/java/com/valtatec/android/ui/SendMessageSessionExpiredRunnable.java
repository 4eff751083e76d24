/*
 * Holds one ServerSessionExpiredEvent fixed at construction. When run, it passes that event to the
 * activity's onEvent overload accepting that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class SendMessageSessionExpiredRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final ServerSessionExpiredEvent event;

  SendMessageSessionExpiredRunnable(SendMessageActivity_ activity,
      ServerSessionExpiredEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEvent(event);
  }
}
