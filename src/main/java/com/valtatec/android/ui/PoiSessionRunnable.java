/*
 * Captures an activity and one ServerSessionExpiredEvent and, when run, passes both to
 * PoiViewActivity_.access$5700 on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.ServerSessionExpiredEvent;

final class PoiSessionRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final ServerSessionExpiredEvent event;

  PoiSessionRunnable(PoiViewActivity_ activity, ServerSessionExpiredEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$5700(activity, event);
  }
}
