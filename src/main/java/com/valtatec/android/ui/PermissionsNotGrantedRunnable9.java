/*
 * Holds a PermissionsNotGranted event and passes it to MainActivity_.onEvent when run, so delivery
 * can be posted to a chosen thread.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PermissionsNotGrantedRunnable9 implements Runnable {
  final MainActivity_ activity;

  final Event.PermissionsNotGranted event;

  PermissionsNotGrantedRunnable9(MainActivity_ activity,
      Event.PermissionsNotGranted event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    activity.onEvent(event);
  }
}
