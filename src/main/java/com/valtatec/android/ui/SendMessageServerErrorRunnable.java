/*
 * Holds one ServerSideErrorEvent fixed at construction. When run, it passes that event to the
 * activity's onEvent overload for that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class SendMessageServerErrorRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final ServerSideErrorEvent event;

  SendMessageServerErrorRunnable(SendMessageActivity_ activity,
      ServerSideErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEvent(event);
  }
}
