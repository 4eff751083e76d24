/*
 * Captures an activity and one Event.UnknownHostErrorEvent and, when run, passes both to
 * PoiViewActivity_.access$5400 on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.Event;

final class PoiUnknownHostRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final Event.UnknownHostErrorEvent event;

  PoiUnknownHostRunnable(PoiViewActivity_ activity, Event.UnknownHostErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$5400(activity, event);
  }
}
