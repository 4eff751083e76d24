/*
 * Runnable that, when run, calls PoiViewActivity_.access$6800 with only the activity given at
 * construction.
 */
package com.valtatec.android.ui;

final class PoiRefreshRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  PoiRefreshRunnable(PoiViewActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$6800(activity);
  }
}
