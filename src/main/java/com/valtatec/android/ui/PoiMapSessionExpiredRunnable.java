/*
 * Holds a PoiMapActivity_ and a ServerSessionExpiredEvent, and when run passes the event to the
 * activity's matching onEvent overload.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class PoiMapSessionExpiredRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final ServerSessionExpiredEvent message;

  PoiMapSessionExpiredRunnable(PoiMapActivity_ activity, ServerSessionExpiredEvent message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public final void run() {
    activity.onEvent(message);
  }

}
