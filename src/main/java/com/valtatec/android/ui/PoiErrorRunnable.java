/*
 * Captures an activity and one ServerSideErrorEvent and, when run, passes both to
 * PoiViewActivity_.access$5800, on whichever thread runs this Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSideErrorEvent;

final class PoiErrorRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final ServerSideErrorEvent event;

  PoiErrorRunnable(PoiViewActivity_ activity, ServerSideErrorEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$5800(activity, event);
  }
}
