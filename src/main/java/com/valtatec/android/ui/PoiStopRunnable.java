/*
 * Runnable that, when run, calls PoiViewActivity_.access$6600 with only the activity given at
 * construction.
 */
package com.valtatec.android.ui;

final class PoiStopRunnable implements Runnable {
  private final PoiViewActivity_ activity;

  PoiStopRunnable(PoiViewActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    PoiViewActivity_.access$6600(activity);
  }
}
