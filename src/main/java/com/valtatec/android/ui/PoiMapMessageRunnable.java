/*
 * Holds a PoiMapActivity_ and a MessageEvent, and when run calls the activity's onEvent overload
 * that takes a MessageEvent.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class PoiMapMessageRunnable implements Runnable {
  final PoiMapActivity_ activity;
  final MessageEvent message;

  PoiMapMessageRunnable(PoiMapActivity_ activity, MessageEvent message) {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public final void run() {
    activity.onEvent(message);
  }

}
