/*
 * Holds an UpdateDisplayName event and passes it to MainActivity_.onEvent when run, so delivery
 * can be posted to a chosen thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class UpdateDisplayNameRunnable implements Runnable {
  final MainActivity_ activity;

  final Event.UpdateDisplayName name;

  UpdateDisplayNameRunnable(MainActivity_ activity,
      Event.UpdateDisplayName name) {
    this.activity = activity;
    this.name = name;
  }

  @Override
  public final void run() {
    activity.onEvent(name);
  }
}
