/*
 * Holds one Event.PermissionsNotGranted fixed at construction. When run, it passes it to the
 * activity's onEvent overload for that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class SendMessagePermissionsRunnable implements Runnable {
  final SendMessageActivity_ activity;
  final Event.PermissionsNotGranted granted;

  SendMessagePermissionsRunnable(SendMessageActivity_ activity,
      Event.PermissionsNotGranted granted) {
    this.activity = activity;
    this.granted = granted;
  }

  @Override
  public final void run() {
    activity.onEvent(granted);
  }
}
