/*
 * Captures an activity and one GcmEvent and, when run, passes both to
 * PoiViewActivity_.access$5500, on whichever thread runs this Runnable.
 */
package com.valtatec.android.ui;

import com.valtatec.android.event.GcmEvent;

final class PoiGcmRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final GcmEvent event;

  PoiGcmRunnable(PoiViewActivity_ activity, GcmEvent event) {
    this.activity = activity;
    this.event = event;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$5500(activity, event);
  }
}
