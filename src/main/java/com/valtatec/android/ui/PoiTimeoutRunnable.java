/*
 * Captures an activity and one ServerTimeOutEvent and, when run, passes both to
 * PoiViewActivity_.access$5900 on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerTimeOutEvent;

final class PoiTimeoutRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final ServerTimeOutEvent event;

  PoiTimeoutRunnable(PoiViewActivity_ activity, ServerTimeOutEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$5900(activity, event);
  }
}
