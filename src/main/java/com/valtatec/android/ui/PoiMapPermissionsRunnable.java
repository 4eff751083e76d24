/*
 * Holds a PoiMapActivity_ and an Event.PermissionsNotGranted, and when run calls the onEvent
 * overload for that type.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PoiMapPermissionsRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final Event.PermissionsNotGranted message;

  PoiMapPermissionsRunnable(PoiMapActivity_ activity, Event.PermissionsNotGranted message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public final void run() {
    activity.onEvent(message);
  }

}
