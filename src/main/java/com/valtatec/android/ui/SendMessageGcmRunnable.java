/*
 * Holds one GcmEvent fixed at construction. When run, it passes that event to the activity's
 * onEvent overload for GcmEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class SendMessageGcmRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final GcmEvent event;

  SendMessageGcmRunnable(SendMessageActivity_ activity, GcmEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEvent(event);
  }
}
