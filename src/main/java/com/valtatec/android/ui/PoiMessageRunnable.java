/*
 * Captures an activity and one MessageEvent and, when run, passes both to
 * PoiViewActivity_.access$5600 on the thread that runs it.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.MessageEvent;

final class PoiMessageRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final MessageEvent event;

  PoiMessageRunnable(PoiViewActivity_ activity, MessageEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$5600(activity, event);
  }
}
