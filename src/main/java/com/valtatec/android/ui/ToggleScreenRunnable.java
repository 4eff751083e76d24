/*
 * Holds a ToggleScreen event and passes it to MainActivity_.onEvent when run, so delivery can be
 * posted to a chosen thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class ToggleScreenRunnable implements Runnable {
  final MainActivity_ activity;

  final Event.ToggleScreen screenEvent;

  ToggleScreenRunnable(MainActivity_ activity,
      Event.ToggleScreen screenEvent) {
    this.activity = activity;
    this.screenEvent = screenEvent;
  }

  @Override
  public final void run() {
    activity.onEvent(screenEvent);
  }
}
