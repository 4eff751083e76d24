/*
 * Captures an activity, one PoiUi and a boolean and, when run, passes all three in that order to
 * PoiViewActivity_.access$6000.
 */
package com.valtatec.android.ui;

import com.valtatec.model.common.PoiUi;

final class PoiUpdateRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  private final PoiUi poi;

  private final boolean flag;

  PoiUpdateRunnable(PoiViewActivity_ activity, PoiUi poi, boolean flag) {
    this.activity = activity;
    this.poi = poi;
    this.flag = flag;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$6000(activity, poi, flag);
  }
}
