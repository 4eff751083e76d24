/*
 * Captures an activity and one Event.PermissionsNotGranted and, when run, passes both to
 * PoiViewActivity_.access$5300 on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PoiPermissionRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final Event.PermissionsNotGranted event;

  PoiPermissionRunnable(PoiViewActivity_ activity, Event.PermissionsNotGranted event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$5300(activity, event);
  }
}
